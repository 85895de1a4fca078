/*
 * Any success sets remindPlanUpdated to true, ignoring the response value.
 */
package com.zalreren.information.pet.vm

class UpdateCustomCompleteCallback(private val model: PetPlanViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.remindPlanUpdated.value = true
    }
}
