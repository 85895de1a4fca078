/*
 * Posts paramsMap as a JSON body to v1/remind_plan/add. On success RemindPlanAddDone sets
 * planSaved, and on failure the error's errorMsg goes to toastMessage.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 创建新的提醒计划
 * @param paramsMap MutableMap<String, String>
 * @receiver PetPlanViewModel
 */
internal suspend fun PetPlanViewModel.remindPlanAddRequest(paramsMap: MutableMap<String, String>) {
    RxHttp.postJson("v1/remind_plan/add")
        .addAll(paramsMap)
        .toParser(parser = RemindPlanAddParser())
        .awaitResult(RemindPlanAddDone(this))
        .onFailure {
            // Runs only on failure, so planSaved is left untouched.
            toastMessage.value = it.errorMsg
        }
}
