/*
 * Success handler that publishes the parsed PayTypeBean list to the view model's payTypes.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PayTypeBean

internal class PayTypesCallback(private val viewModel: CommonViewModel) : (List<PayTypeBean>) -> Unit {
    override fun invoke(it: List<PayTypeBean>) {
        viewModel.payTypes.value = it
    }
}
