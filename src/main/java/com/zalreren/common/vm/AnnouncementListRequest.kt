package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.announcementListRequest(
    cacheMode: CacheMode,
    paramsMap: Map<String, String>
) {
    // Retried at most twice, 1000 ms apart, and only when AnnouncementTimeoutCheck accepts the
    // error. The last failure is shown through getAnnouncementListError.
    RxHttp.postJson("v1/announcement/page/list")
        .setCacheMode(cacheMode)
        .addAll(paramsMap)
        .toParser(AnnouncementPageParser())
        .retry(2, 1000, ::isAnnouncementListTimeout)
        .awaitResult(AnnouncementListHandler(this))
        .onFailure { /*如果有未捕获异常就提示之*/
            announcementListError.value = it.errorMsg
        }
}
