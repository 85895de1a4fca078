/*
 * Asks the server to remove one custom plan, sending its id as backlogId.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 删除自定义计划接口请求
 */
private suspend fun PetPlanViewModel.requestDeleteCustomPlan(planId: String) {
    RxHttp.postJson("v2/backlog/remove")
        .add("backlogId", planId)
        .toAwait(DeleteCustomPlanParser())
        .awaitResult(DeleteCustomPlanErrorHandler(this))
        .onFailure {
            // A failure's message goes to removeError for observers.
            removeError.value = it.errorMsg
        }
}
