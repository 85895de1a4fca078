package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * draftBoxId is the only JSON field; success sets growthLoading, and a failure's message goes to
 * rewardConfigError.
 */
suspend fun CommonViewModel.removeDraft(draftBoxId: String) {
    RxHttp.postJson("v1/draft_box/remove")
        .addAll(hashMapOf("draftBoxId" to draftBoxId))
        .n(RemoveDraftResponseParser())
        .k { growthLoading.value = true }
        .exceptionOrNull()?.let {
            rewardConfigError.value = getErrorMsg(it)
        }
}
