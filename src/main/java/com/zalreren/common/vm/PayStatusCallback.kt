package com.zalreren.common.vm

/**
 * Ignores the response body; any successful parse sets tips2 to true.
 */
internal class PayStatusCallback(private val viewModel: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.tips2.setValue(true);
    }
}
