/*
 * Sets planSaved true when a plan update succeeds; response ignored.
 */
package com.zalreren.information.pet.vm

internal class RemindPlanUpdateDone(val model: PetPlanViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        model.planSaved.value = true
    }
}
