package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Sends a new remindPlanTime for one plan. Failures go to completeTimeError, the same field
 * UpdateCustomCompleteTimeJob writes.
 */
class UpdateCompleteTimeJob(
    private val remindPlanId: String,
    private val remindPlanTime: String,
    private val model: PetPlanViewModel
) {
    suspend fun run() {
        RxHttp.postJson("v1/remind_plan/update/time")
            .addAll(hashMapOf("remindPlanId" to remindPlanId, "remindPlanTime" to remindPlanTime))
            .toAwait<Any>(UpdateCompleteTimeParser())
            .awaitResult(UpdateCompleteTimeDone(model))
            .onFailure {
                // errorMsg turns the failure into display text; success is left entirely to the
                // callback.
                model.completeTimeError.value = it.errorMsg
            }
    }
}
