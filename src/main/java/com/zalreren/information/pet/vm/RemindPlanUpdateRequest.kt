/*
 * Posts paramsMap as a JSON body to v1/remind_plan/update. On success RemindPlanUpdateDone sets
 * planSaved, the same flag an add sets, so an observer cannot tell the two apart.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 更新计划
 * @param paramsMap MutableMap<String, String>
 * @receiver PetPlanViewModel
 */
internal suspend fun PetPlanViewModel.remindPlanUpdateRequest(paramsMap: MutableMap<String, String>) {
    RxHttp.postJson("v1/remind_plan/update")
        .addAll(paramsMap)
        .toParser(parser = RemindPlanUpdateParser())
        .awaitResult(RemindPlanUpdateDone(this))
        .onFailure {
            // The failure text goes to toastMessage.
            toastMessage.value = it.errorMsg
        }
}
