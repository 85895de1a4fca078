package com.zalreren.common.vm

/**
 * Writes whatever string it receives into payOrder and replaces the previous value.
 */
class PayOrderConsumer(private val viewModel: CommonViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.payOrder.value = it
    }
}
