package com.zalreren.common.vm

/**
 * The response is ignored; success only sets postDeleted to true.
 */
internal class DeletePostSetter(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(response: Any) {
        model.postDeleted.value = true
    }
}
