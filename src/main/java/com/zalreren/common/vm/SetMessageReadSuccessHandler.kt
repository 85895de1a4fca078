package com.zalreren.common.vm

/**
 * Success callback: sets verifyFlag to true and ignores the parsed body.
 */
class SetMessageReadSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.verifyFlag.value = true
    }
}
