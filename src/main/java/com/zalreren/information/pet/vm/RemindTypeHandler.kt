/*
 * Function object that stores each remind type it receives in the view model's remindType value.
 */
package com.zalreren.information.pet.vm

import com.zalreren.information.pet.entity.RemindTypeBean

internal class RemindTypeHandler(
    private val viewModel: PetPlanViewModel
) : (RemindTypeBean) -> Unit {
    override fun invoke(it: RemindTypeBean) {
        viewModel.remindType.value = it
    }
}
