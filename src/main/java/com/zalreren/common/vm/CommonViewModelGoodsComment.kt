/*
 * Requests one page of goods comments filtered by brandId and skuId, parses it with
 * GoodsCommentPageParser, and puts either the page into goodsCommentPage or the error text into
 * goodsCommentMessage.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getGoodsCommentListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//商品评论列表
suspend fun CommonViewModel.loadGoodsCommentList(
    page: Int,
    limit: Int,
    brandId: String,
    skuId: String
) {
    RxHttp.postJson("v2/goods_comment/page/list")
            .addAll(getGoodsCommentListMap(page, limit, brandId, skuId))//发起请求
            .toParser(GoodsCommentPageParser())//解析Json
            .retry(2, 1000) { isTimeoutError(it) }//超时时重试2次，间隔1秒
        .awaitResult {//返回成功回调
             commentPage ->
             goodsCommentPage.value = commentPage
        }.onFailure {
            // Reached only after the timeout retries run out, or at once for any non-timeout
            // error, and goodsCommentPage then keeps its previous value.
            goodsCommentMessage.value = it.errorMsg
        }
}
