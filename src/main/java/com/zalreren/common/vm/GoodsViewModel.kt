/*
 * Fetches goods categories, a page of goods, one goods detail and one shop detail through JSON
 * POST requests, and publishes each outcome to LiveData. Every method takes the same path: it
 * builds the request, parses the reply with its matching parser, and retries when isTimeoutError
 * accepts the failure. It then writes the parsed body to the success field, or the failure's
 * errorMsg to the paired error field. The four requests share no state, so they can be called in
 * any order.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.GoodsTypeBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ShopBean
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class GoodsViewModel : CommonViewModel() {

    // 橱窗分类
    val goodsTypeList = MutableLiveData<List<GoodsTypeBean>>()
    /**
     * Observers need both this field and goodsTypeList, since a failure leaves the last list in
     * place and a success does not clear an old error.
     */
    val goodsTypeError: MutableLiveData<String> = MutableLiveData()

    // 橱窗数据
    val goodsPage = MutableLiveData<PageBean<GoodsBean>>()
    val goodsListError: MutableLiveData<String> = MutableLiveData()

    // 商品详情
    val goodsDetail = MutableLiveData<GoodsBean>()
    val goodsDetailError: MutableLiveData<String> = MutableLiveData()

    // 店铺详情
    val shopDetail = MutableLiveData<ShopBean>()
    val shopDetailError: MutableLiveData<String> = MutableLiveData()

    /**
     * The id is put into the path as it is, so an empty id requests v1/goods/get/ with nothing
     * after it.
     */
    fun getGoodsDetail(goodsId: String) {
        launch {
            // retry(2, 1000) allows at most two more attempts, one second apart, and only when the
            // predicate returns true.
            RxHttp.postJson("v1/goods/get/$goodsId").toParser(GoodsDetailParser()).retry(2, 1000) {
                // only timeouts are retried
                isTimeoutError(it)
            }
                .awaitResult {
                    goodsDetail.value = it
                }
                .onFailure {
                    goodsDetailError.value = it.errorMsg
                }
        }
    }

    fun getGoodsList(paramsMap: MutableMap<String, String>) {
        launch {
            // Every map entry becomes a field of the JSON body, so page=1 goes out as
            // {"page":"1"}.
            RxHttp.postJson("v1/goods/page/list")
                .addAll(paramsMap)
                .toParser(GoodsListParser())
                .retry(2, 1000) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    // Two overlapping calls launch independent requests, so whichever finishes
                    // last decides the page that observers see.
                    goodsPage.value = it
                }
                .onFailure {
                    goodsListError.value = it.errorMsg
                }
        }
    }

    /**
     * Callers can pass another CacheMode to allow cached categories; no other request in this
     * class sets a cache mode.
     */
    fun getGoodsType(cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK) {
        launch {
            RxHttp.postJson("v1/goods_category/list")
                .setCacheMode(cacheMode)
                .toParser(GoodsTypeParser())
                .retry(2, 1000) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    goodsTypeList.value = it
                }
                .onFailure {
                    goodsTypeError.value = it.errorMsg
                }
        }
    }

    fun getShopDetail(merchantId: String) {
        launch {
            RxHttp.postJson("v1/merchant/get/$merchantId").toParser(ShopDetailParser()).retry(2, 1000) {
                isTimeoutError(it)
            }
                .awaitResult {
                    shopDetail.value = it
                }
                .onFailure {
                    shopDetailError.value = it.errorMsg
                }
        }
    }
}
