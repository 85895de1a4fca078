package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * draftBoxId is the only JSON field; success sets draftRemoved, and a failure's message goes to
 * removeDraftError.
 */
suspend fun CommonViewModel.removeDraft(draftBoxId: String) {
    RxHttp.postJson("v1/draft_box/remove")
        .addAll(hashMapOf("draftBoxId" to draftBoxId))
        .toParser(RemoveDraftResponseParser())
        .awaitResult { draftRemoved.value = true }
        .exceptionOrNull()?.let {
            removeDraftError.value = it.errorMsg
        }
}
