/*
 * Loads goods categories, paged goods, hot search words and recently added goods over HTTP, and
 * posts each result to a LiveData paired with an error LiveData. Each fetch launches a coroutine
 * that posts JSON to one endpoint, parses the reply with its own parser, retries on timeout, and
 * then sets either the value or the error message. The two paged fetches share one result pair.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.NoteGoodsTypeBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getOtherGoodsMap
import com.zalreren.pethelper.util.getYzGoodsMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class NoteGoodsViewModel : CommonViewModel() {


    /**
     * 商品分类数据
     */
    val goodsTypes = MutableLiveData<List<NoteGoodsTypeBean>>()
    /**
     * Holds the failure's errorMsg once the category request has failed after its retries;
     * goodsTypes keeps its previous value.
     */
    val goodsTypeError = MutableLiveData<String>()


    /**
     * 商品分页数据
     */
    val yzGoodsPage = MutableLiveData<PageBean<NoteGoodsBean>>()
    val yzGoodsError = MutableLiveData<String>()


    /**
     * 搜索热词
     */
    val hotSearchWords = MutableLiveData<List<String>>()
    val hotSearchError = MutableLiveData<String>()

    /**
     * 最近添加的商品
     */
    val nearGoods = MutableLiveData<List<NoteGoodsBean>>()
    val nearGoodsError = MutableLiveData<String>()

    /**
     * The page number, groupId and keyWord are all turned into request body fields by
     * getYzGoodsMap.
     */
    fun getYzGoods(page: Int, groupId: String = "", keyWord: String = "") {
        launch {
            // retry runs the request again at most twice, one second apart, and only when
            // isTimeoutError accepts the failure; any other error goes straight to onFailure.
            RxHttp.postJson("v1/yz/get/goods")
                .addAll(getYzGoodsMap(groupId, keyWord, page))
                .toAwait<PageBean<NoteGoodsBean>>(YzGoodsParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { yzGoodsPage.value = it }
                .onFailure { yzGoodsError.value = it.errorMsg }
        }
    }

    fun getHotSearch() {
        launch {
            RxHttp.postJson("v1/post/get_hot_words")
                .add("searchHotWordsType", 2)
                .toAwait<List<String>>(HotSearchParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { hotSearchWords.value = it }
                .onFailure { hotSearchError.value = it.errorMsg }
        }
    }

    fun getNearGoodsList() {
        launch {
            RxHttp.postJson("v1/yz/user/recently/added/goods")
                .toAwait<List<NoteGoodsBean>>(NearGoodsParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { nearGoods.value = it }
                .onFailure { nearGoodsError.value = it.errorMsg }
        }
    }

    /**
     * SPHelper.catOrDog is read when the request is built, so a later change to that setting takes
     * effect only on the next call.
     */
    fun getNoteGoodsType() {
        launch {
            RxHttp.postJson("v2/yz_goods_group/list")
                .add("yzGoodsGroupType", SPHelper.catOrDog)
                .toAwait<List<NoteGoodsTypeBean>>(NoteGoodsTypeParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { goodsTypes.value = it }
                .onFailure { goodsTypeError.value = it.errorMsg }
        }
    }

    /**
     * Writes to the same yzGoodsPage and yzGoodsError as getYzGoods, so if both are running, the
     * last response to arrive is the one observers see.
     */
    fun getOtherGoods(
        page: Int,
        goodsSource: String,
        goodsCategory: String = "",
        keyWord: String = ""
    ) {
        launch {
            RxHttp.postJson("v1/promotion_goods/get/recommend/goods")
                .addAll(getOtherGoodsMap(goodsSource, goodsCategory, keyWord, page))
                .toAwait<PageBean<NoteGoodsBean>>(OtherGoodsParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { yzGoodsPage.value = it }
                .onFailure { yzGoodsError.value = it.errorMsg }
        }
    }
}
