package com.zalreren.common.vm

/**
 * Success callback: sets commentTopChanged to true and ignores the parsed body.
 */
class SetCommentTopStatusSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.commentTopChanged.value = true
    }
}
