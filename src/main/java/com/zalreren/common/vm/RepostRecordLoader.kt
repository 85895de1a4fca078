/*
 * Fetches one page of repost records for a post and publishes either the page into repostPage or
 * the error message into repostPageError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadRepostRecordList(model: ArticleDetailModel, page: Int, postId: String) {
    // The post id is sent under repostRecordRepostPostId, and timeouts are retried twice, one
    // second apart.
    val call = RxHttp.postJson("v2/repost_record/page/list")
        .addAll(getListMap(page, pairs = *arrayOf("repostRecordRepostPostId" to postId)))
        .toAwait(RepostRecordPageParser())
        .retry(2, 1000) { throwable -> isTimeoutError(throwable) }
    val result = call.awaitResult { pageData ->
        model.repostPage.value = pageData
    }
    // Reached only when the request still failed after its retries.
    result.onFailure {
        model.repostPageError.value = it.errorMsg
    }
}
