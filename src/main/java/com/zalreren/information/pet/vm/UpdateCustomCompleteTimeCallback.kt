package com.zalreren.information.pet.vm

/**
 * Ignores the response value: any success sets customHistoryLoaded to true.
 */
class UpdateCustomCompleteTimeCallback (private val model: PetPlanViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.customHistoryLoaded.value = true
    }
}
