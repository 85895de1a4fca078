package com.zalreren.common.vm

/**
 * Stores the received share text and overwrites any previous value.
 */
class ShareTextConsumer(private val viewModel: CommonViewModel):(String) -> Unit {
    override fun invoke(shareText: String) {
        viewModel.shareText.value = shareText
    }
}
