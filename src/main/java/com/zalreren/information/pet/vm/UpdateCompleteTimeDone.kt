package com.zalreren.information.pet.vm

/**
 * Sets customHistoryLoaded rather than a completion flag; the response body is ignored.
 */
internal class UpdateCompleteTimeDone(val model: PetPlanViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        model.customHistoryLoaded.value = true
    }
}
