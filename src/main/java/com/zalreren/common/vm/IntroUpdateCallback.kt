package com.zalreren.common.vm

/**
 * Ignores the response value and only sets the user-info-changed flag to true.
 */
internal class IntroUpdateCallback(private val model: CommonViewModel) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        model.userInfoChanged.setValue(true)
    }
}
