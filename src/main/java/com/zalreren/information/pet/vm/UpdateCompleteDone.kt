/*
 * Sets remindPlanUpdated true when marking complete succeeds; response ignored.
 */
package com.zalreren.information.pet.vm

internal class UpdateCompleteDone(val model: PetPlanViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        model.remindPlanUpdated.value = true
    }
}
