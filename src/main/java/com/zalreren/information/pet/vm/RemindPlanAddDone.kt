/*
 * Sets planSaved true when a plan add succeeds; response ignored.
 */
package com.zalreren.information.pet.vm

internal class RemindPlanAddDone(val model: PetPlanViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        model.planSaved.value = true
    }
}
