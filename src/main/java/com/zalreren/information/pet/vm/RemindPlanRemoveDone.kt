/*
 * Sets deleteSuccess true when a plan removal succeeds; response ignored.
 */
package com.zalreren.information.pet.vm

internal class RemindPlanRemoveDone(val model: PetPlanViewModel) : (Any) -> Unit {

    override fun invoke(it: Any) {
        model.deleteSuccess.value = true
    }
}
