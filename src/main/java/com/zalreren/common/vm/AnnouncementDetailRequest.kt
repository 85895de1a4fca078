package com.zalreren.common.vm

import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.announcementDetailRequest(announcementId: String) {
    RxHttp.postJson("v1/announcement/get/$announcementId")
        .toParser<AnnouncementBean>(AnnouncementDetailParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            announcement.value = it
        }.onFailure {
            // Shown only once all tries have failed.
            announcementMessage.value = it.errorMsg
        }
}
