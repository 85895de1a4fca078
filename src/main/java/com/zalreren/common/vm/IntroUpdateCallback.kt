package com.zalreren.common.vm

/**
 * Ignores the response value and only sets the loading state to true.
 */
internal class IntroUpdateCallback(private val model: CommonViewModel) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        model.loadingState.setValue(true)
    }
}
