package com.zalreren.common.vm

class AuthUserAnswerQuestionResult(private val model: CommonViewModel) : (Int) -> Unit {
    override fun invoke(res: Int) {
        // Only a result of exactly 1 sets surveyIncomplete; any other value clears it.
        model.surveyIncomplete.value = res == 1
    }
}
