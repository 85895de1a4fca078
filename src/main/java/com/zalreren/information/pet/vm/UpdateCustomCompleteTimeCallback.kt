package com.zalreren.information.pet.vm

/**
 * Ignores the response value: any success sets completeTimeUpdated to true.
 */
class UpdateCustomCompleteTimeCallback (private val model: PetPlanViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.completeTimeUpdated.value = true
    }
}
