/*
 * Loads ranking data for brands and goods, plus the detail of a single brand, and publishes each
 * result through LiveData. Each public method posts a JSON request, parses the body with its
 * matching ResponseParser subclass, and retries only on timeouts. It then writes either the parsed
 * value or an error message into a pair of LiveData fields. The two goods ranking methods share
 * unionGoodsSkus and unionGoodsSkusError, so whichever request finishes last decides what
 * observers see.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RankViewModel : CommonViewModel() {

    /**
     * 品牌排行
     */
    private val brandRankPageLiveData = MutableLiveData<PageBean<UnionGoodsBrandBean>>()

    /**
     * Returns the same object as the private field, so values set in getBrandRankList reach anyone
     * observing this property.
     */
    val brandRankPage: MutableLiveData<PageBean<UnionGoodsBrandBean>>
        get() = brandRankPageLiveData

    /**
     * Kept apart from the page LiveData, so a failed request leaves the last page that loaded in
     * place.
     */
    private val brandRankErrorLiveData = MutableLiveData<String>()

    val brandRankError: MutableLiveData<String>
        get() = brandRankErrorLiveData

    private val brandDetailLiveData = MutableLiveData<UnionGoodsBrandBean>()

    val brandDetail: MutableLiveData<UnionGoodsBrandBean>
        get() = brandDetailLiveData

    private val brandDetailErrorLiveData = MutableLiveData<String>()

    val brandDetailError: MutableLiveData<String>
        get() = brandDetailErrorLiveData

    /**
     * 获取品牌详情
     */
    fun getBrandDetail(brandId:String){
        launch {
            val p = RxHttp.postJson("v3/goods_brand/get")
                .add("goodsBrandId", brandId)
            p.toParser(BrandDetailParser())
                // 超时后最多重试2次，间隔1秒
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // This sets value directly rather than calling postValue, so LiveData requires
                    // this block to run on the main thread.
                    brandDetail.value = it
                }.onFailure {
                    brandDetailError.value = it.errorMsg
                }
        }
    }

    /**
     * 品牌排行的分页获取
     */
    fun getBrandRankList(page: Int){
        launch {
            val p = RxHttp.postJson("v3/goods_brand/page/list")
                .addAll(getListMap(page))
            p.toParser(BrandRankParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    brandRankPage.value = it
                }.onFailure {
                    brandRankError.value = it.errorMsg
                }
        }
    }

    /**
     * 商品口碑排行
     */
    fun getGoodsCommentsRankList(
        page: Int = 1,
        kindType: String) {
        launch {
            // Unlike getGoodsRankList, kindType has no default here, so every caller must pass a
            // kind.
            val p = RxHttp.postJson("v2/goods_rebates_specification/comment/rank/list")
                .addAll(getListMap(
                    page,
                    pairs = *arrayOf("goodsRebatesSpecificationKind" to kindType)))
            p.toParser(GoodsCommentsRankParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Writes to the same LiveData as getGoodsRankList, so if both requests are in
                    // flight, the later response overwrites the earlier one.
                    unionGoodsSkus.value = it
                }.onFailure {
                    unionGoodsSkusError.value = it.errorMsg
                }
        }
    }

    /**
     * 商品排行榜
     */
    fun getGoodsRankList(
        page: Int = 1,
        kindType: String = "",
        specificationRankCategory: String = ""){
        launch {
            // When callers leave out the filters, the default empty strings are still placed into
            // the pairs handed to getListMap.
            val p = RxHttp.postJson("v2/goods_rebates_specification/rank/list")
                .addAll(getListMap(
                    page,
                    pairs = *arrayOf(
                        "goodsRebatesSpecificationKind" to kindType,
                        "specificationRankCategory" to specificationRankCategory
                    )
                ))
            p.toParser(GoodsRankParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    unionGoodsSkus.value = it
                }.onFailure {
                    unionGoodsSkusError.value = it.errorMsg
                }
        }
    }

}
