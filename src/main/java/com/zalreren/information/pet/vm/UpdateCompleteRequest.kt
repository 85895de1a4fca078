/*
 * Marks one plan complete by posting its id to v1/remind_plan/update/status. Success sets
 * remindPlanUpdated and failure sets remindPlanError.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 标记任务已完成
 * @param remindPlanId String
 * @receiver PetPlanViewModel
 */
internal suspend fun PetPlanViewModel.updateCompleteRequest(remindPlanId: String) {
    RxHttp.postJson("v1/remind_plan/update/status")
        .addAll(hashMapOf<String, String>().let {
            it["remindPlanId"] = remindPlanId
            it
        })
        .toParser(parser = UpdateCompleteParser())
        .awaitResult(UpdateCompleteDone(this))
        .onFailure {
            remindPlanError.value = it.errorMsg
        }
}
