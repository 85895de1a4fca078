package com.zalreren.common.vm

/**
 * The response is ignored; a successful delete sets messageDeleted to true.
 */
internal class DeleteMessageSetter(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(message: Any) {
        model.messageDeleted.value = true
    }
}
