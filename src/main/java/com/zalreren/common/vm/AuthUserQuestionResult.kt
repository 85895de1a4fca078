package com.zalreren.common.vm

class AuthUserQuestionResult(private val model: CommonViewModel) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        // The value is copied as-is, so false also clears surveyAnswered.
        model.surveyAnswered.value = res
    }
}
