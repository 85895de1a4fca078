package com.zalreren.common.vm

import com.zalreren.common.entity.VideoAuthBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The play auth of one video, for ArticleDetailModel.launch: it goes to videoAuthData, a
 * failure's message to videoAuthError. The video id is the last segment of the path.
 */
internal fun loadVideoAuth(videoId: String, model: ArticleDetailModel): suspend CoroutineScope.() -> Unit = {
    RxHttp.postJson("v2/vod/get/auth/$videoId")
        .toParser(object : ResponseParser<VideoAuthBean>() {})
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult { model.videoAuthData.value = it }
        .onFailure { model.videoAuthError.value = it.errorMsg }
}
