/*
 * Success handler that stores the loaded PetBean in the view model's petInfo.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PetBean

internal class PetInfoCallback(private val viewModel: CommonViewModel) : (PetBean) -> Unit {
    override fun invoke(it: PetBean) {
        viewModel.petInfo.value = it
    }
}
