package com.zalreren.common.vm

internal class PayAuthObserver(private val viewModel: CommonViewModel) : ((Any) -> Unit) {
    override fun invoke(it: Any) {
        // The payload is ignored. Success only sets certSuccess to true.
        viewModel.certSuccess.value = true
    }
}
