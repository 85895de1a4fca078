package com.zalreren.common.vm

/**
 * Ignores the response body; any successful parse sets paySuccess to true.
 */
internal class PayStatusCallback(private val viewModel: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.paySuccess.setValue(true);
    }
}
