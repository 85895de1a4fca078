/*
 * Marks one backlog as finished. Success goes to UpdateCustomCompleteCallback, which sets
 * remindPlanUpdated, and any failure's display text goes to remindPlanError.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class UpdateCustomCompleteJob (private val backlogId: String,
                               private val isPlaning: Boolean,
                               private val model: PetPlanViewModel){
    suspend fun run() {
        // isPlaning is sent as type "1" when true and "2" when false; both values go in the JSON
        // body as strings.
        RxHttp.postJson("v2/backlog/update/finished")
            .addAll(hashMapOf("backlogId" to backlogId,
                "type" to if(isPlaning) "1" else "2"))
            .toAwait<Any>(UpdateCustomCompleteResponseParser())
            .awaitResult(UpdateCustomCompleteCallback(model))
            .onFailure {
                model.remindPlanError.value = it.errorMsg
            }
    }
}
