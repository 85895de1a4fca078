/*
 * Sends an edited PlanCustomBean as the backlog update. Success sets remindPlanSuccess through
 * UpdateCustomPlanCallback, and failure text goes to remindPlanMessage rather than an error field.
 */
package com.zalreren.information.pet.vm

import com.zalreren.information.pet.entity.PlanCustomBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.toJson
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class UpdateCustomPlanJob(private val entity: PlanCustomBean,
                          private val model: PetPlanViewModel){
    suspend fun run() {
        // The body comes entirely from entity.toJson(), and no other fields are added here.
        RxHttp.postJson("v2/backlog/update")
            .addAll(entity.toJson())
            .toAwait<Any>(UpdateCustomPlanResponseParser())
            .awaitResult(UpdateCustomPlanCallback(model))
            .onFailure {
                model.remindPlanMessage.value = it.errorMsg
            }
    }
}
