/*
 * Posts a request for one comment page filtered by commentUserId, parses it, and passes the page
 * to CommentPageObserver, which writes commentPage.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

internal suspend fun MineViewModel.loadMineCommentList(pageNum: Int) {
    RxHttp
        .postJson("v1/comment/page/list")
        .addAll(
            getListMap(pageNum, pairs = *arrayOf("commentUserId" to SPHelper.userId))
        )
        .toParser(CommentPageParser())
        // Retries up to twice, one second apart, when the request times out
        .retry(
            2,
            1000,
            ::isCommentListTimeout,
        )
        .awaitResult(CommentPageObserver(this))
        .onFailure {
            // Reached for any error other than a timeout, and for a timeout that remains after
            // both retries.
            commentLoadError.value = it.errorMsg
        }

}
