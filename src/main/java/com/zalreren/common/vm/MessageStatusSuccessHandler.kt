package com.zalreren.common.vm

/**
 * Success callback: sets messageStatusUpdated to true and ignores the parsed body.
 */
class MessageStatusSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.messageStatusUpdated.value = true
    }
}
