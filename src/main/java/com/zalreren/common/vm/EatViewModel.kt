/*
 * Fetches food categories, per-category food lists, single food details and paged food lists. Each
 * method posts a JSON request, decodes the reply with its own parser, and writes the result to a
 * LiveData or an error message to that LiveData's paired error LiveData. The first two requests
 * retry on timeouts; the detail and page requests do not.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.FoodCategoryBean
import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

class EatViewModel : CommonViewModel() {

    /**
     * Observers of a result LiveData should also watch the paired error LiveData below it, because
     * a failed call updates only that error LiveData.
     */
    val foodCategories = MutableLiveData<List<FoodCategoryBean>>()
    val foodCategoryError = MutableLiveData<String>()

    val foodCategoryDetails = MutableLiveData<List<FoodCategoryDetailBean>>()
    val foodCategoryListError = MutableLiveData<String>()

    val foodDetail = MutableLiveData<FoodCategoryDetailBean>()
    val foodDetailError = MutableLiveData<String>()

    val foodPages = MutableLiveData<PageBean<FoodCategoryDetailBean>>()
    val foodPageError = MutableLiveData<String>()

    /**
     * 加载食材分类列表
     */
    fun getFoodCategory() {
        launch {
            // retry(2, 1_000) makes at most two more attempts, one second apart, and only when
            // isTimeoutError accepts the error. Any other error goes straight to onFailure.
            RxHttp.postJson("v2/food_category/list")
                .toParser(FoodCategoryParser())
                .retry(2, 1_000) { isTimeoutError(it) }
                .awaitResult {
                    // Assigning value calls LiveData.setValue, which is only allowed on the main
                    // thread.
                    foodCategories.value = it
                }
                .onFailure {
                    foodCategoryError.value = it.errorMsg
                }
        }
    }

    /**
     * 按分类加载食材列表
     */
    fun getFoodCategoryList(foodCategoryId: String) {
        launch {
            // foodCategoryId is sent as a field of the JSON body.
            RxHttp.postJson("v2/food/list/params")
                .add("foodCategoryId", foodCategoryId)
                .toParser(FoodCategoryListParser())
                .retry(2, 1_000) { isTimeoutError(it) }
                .awaitResult {
                    foodCategoryDetails.value = it
                }
                .onFailure {
                    foodCategoryListError.value = it.errorMsg
                }
        }
    }

    /**
     * 加载食材详情
     */
    fun getFoodDetail(foodId: String) {
        launch {
            // foodId is part of the URL path, not a body field.
            RxHttp.postJson("v2/food/get/$foodId")
                .toParser(FoodDetailParser())
                .awaitResult {
                    foodDetail.value = it
                }
                .onFailure {
                    foodDetailError.value = it.errorMsg
                }
        }
    }

    /**
     * 分页加载食材列表
     */
    fun getFoodPageList(searchParams: Map<String, String>) {
        launch {
            // Each map entry becomes one JSON field. An empty map sends no search fields.
            RxHttp.postJson("v2/food/page/list")
                .addAll(searchParams)
                .toParser(FoodPageListParser())
                .awaitResult {
                    foodPages.value = it
                }
                .onFailure {
                    foodPageError.value = it.errorMsg
                }
        }
    }
}
