package com.zalreren.information.pet.vm

/**
 * Sets completeTimeUpdated; the response body is ignored.
 */
internal class UpdateCompleteTimeDone(val model: PetPlanViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        model.completeTimeUpdated.value = true
    }
}
