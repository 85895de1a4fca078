package com.zalreren.common.vm

/**
 * Success callback: sets pushStatusFlag to true and ignores the parsed body.
 */
class SetCommentTopStatusSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.pushStatusFlag.value = true
    }
}
