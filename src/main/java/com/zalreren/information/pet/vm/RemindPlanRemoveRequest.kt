/*
 * Posts paramsMap as a JSON body to v1/remind_plan/remove, and RemindPlanRemoveDone sets
 * deleteSuccess on success.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 移除计划
 * @param paramsMap MutableMap<String, String>
 * @receiver PetPlanViewModel
 */
internal suspend fun PetPlanViewModel.remindPlanRemoveRequest(paramsMap: MutableMap<String, String>) {
    RxHttp.postJson("v1/remind_plan/remove")
        .addAll(paramsMap)
        .toParser(parser = RemindPlanRemoveParser())
        .awaitResult(RemindPlanRemoveDone(this))
        .onFailure {
            // Removal failures go to removeError rather than toastMessage, so whoever observes
            // removal must watch this field.
            removeError.value = it.errorMsg
        }
}
