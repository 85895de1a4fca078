package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class UpdateCustomCompleteTimeJob(private val backlogRecordId: String,
                                  private val backlogRecordDate: String,
                                  private val model: PetPlanViewModel){
    suspend fun run() {
        // Sets the date of one backlog record. On success completeTimeUpdated is set, and on
        // failure completeTimeError is set, so one of the two always changes.
        RxHttp.postJson("v2/backlog_record/update")
            .addAll(hashMapOf("backlogRecordId" to backlogRecordId,
                "backlogRecordDate" to backlogRecordDate))
            .toAwait<Any>(UpdateCustomCompleteTimeResponseParser())
            .awaitResult(UpdateCustomCompleteTimeCallback(model))
            .onFailure {
                model.completeTimeError.value = it.errorMsg
            }
    }
}
