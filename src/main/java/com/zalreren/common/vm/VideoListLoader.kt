/*
 * Loads one page of video posts for a post, retrying when VideoPostTimeoutCheck accepts the error,
 * then hands the result to VideoListResultHandler or sets postPageError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap

import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun ArticleDetailModel.loadVideoList(page: Int, postId: String) {
    RxHttp.postJson("v2/post/video/page/list/all")
        .addAll(getListMap(page, 15, "postId" to postId))
        .toParser(VideoPostPageParser())
        // up to two retries, one second apart
        .retry(2L, 1000L, VideoPostTimeoutCheck()::invoke)
        .awaitResult(VideoListResultHandler(this))
        .onFailure {
            postPageError.value = it.errorMsg
        }
}
