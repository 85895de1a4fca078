package com.zalreren.common.vm

/**
 * Success callback: sets messagesRead to true and ignores the parsed body.
 */
class SetMessageReadSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.messagesRead.value = true
    }
}
