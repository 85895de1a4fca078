/*
 * Stores the parsed RemindTypeBean in remindType once the type request succeeds.
 */
package com.zalreren.information.pet.vm

import com.zalreren.information.pet.entity.RemindTypeBean

internal class RemindTypeLoaded(val model: PetPlanViewModel) : (RemindTypeBean) -> Unit {

    override fun invoke(it: RemindTypeBean) {
        model.remindType.value = it
    }
}
