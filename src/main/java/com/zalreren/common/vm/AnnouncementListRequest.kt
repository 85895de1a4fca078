package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.awaitResult
import rxhttp.n
import rxhttp.retry
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.announcementListRequest(
    cacheMode: CacheMode,
    paramsMap: Map<String, String>
) {
    // Retried at most twice, 1000 ms apart, and only when AnnouncementTimeoutCheck accepts the
    // error. The last failure is shown through getTopicError.
    RxHttp.postJson("v1/announcement/page/list")
        .setCacheMode(cacheMode)
        .addAll(paramsMap)
        .n(AnnouncementPageParser())
        .retry(2, 1000, AnnouncementTimeoutCheck())
        .awaitResult(AnnouncementResultHandler(this))
        .onFailure { /*如果有未捕获异常就提示之*/
            getTopicError.value = it.getErrorMsg()
        }
}
