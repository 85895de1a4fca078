package com.zalreren.common.vm

internal class PayAuthObserver(private val viewModel: CommonViewModel) : ((Any) -> Unit) {
    override fun invoke(it: Any) {
        // The payload is ignored. Success only sets payAuthSuccess to true.
        viewModel.payAuthSuccess.value = true
    }
}
