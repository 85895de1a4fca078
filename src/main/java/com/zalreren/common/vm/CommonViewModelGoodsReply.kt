/*
 * Requests one page of replies under a single comment, sending its id as an extra field beside the
 * page, and puts either the parsed page into goodsReplies or the error text into
 * goodsRepliesError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.loadGoodsReplyList(page: Int, goodsReviewsReplyCommentId: String) {
    RxHttp.postJson("v2/goods_reviews_reply/page/list")
        .addAll(getListMap(page, pairs = *arrayOf("goodsReviewsReplyCommentId" to goodsReviewsReplyCommentId)))//发起请求
        .toParser(GoodsReplyPageParser())//解析Json
        .retry(2, 1000) { isTimeoutError(it) }//超时时重试2次，间隔1秒
        .awaitResult {//返回成功回调
            goodsReplies.value = it
        }.onFailure {
            // On failure goodsReplies is left as it was.
            goodsRepliesError.value = it.errorMsg
        }
}
