package com.zalreren.common.vm

class AuthUserAnswerQuestionResult(private val model: CommonViewModel) : (Int) -> Unit {
    override fun invoke(res: Int) {
        // Only a result of exactly 1 enables pay; any other value disables it.
        model.payEnabled.value = res == 1
    }
}
