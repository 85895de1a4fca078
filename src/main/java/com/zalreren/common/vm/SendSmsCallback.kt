package com.zalreren.common.vm

/**
 * Used as a plain function; it stores the parsed body unchanged in smsCountdown.
 */
class SendSmsCallback(private val viewModel: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.smsCountdown.value = it
    }
}
