/*
 * Any success sets remindPlanSuccess to true, ignoring the response value.
 */
package com.zalreren.information.pet.vm

class UpdateCustomPlanCallback (private val model: PetPlanViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.remindPlanSuccess.value = true
    }
}
