package com.zalreren.common.vm

/**
 * Ignores its argument; a call only sets the view model's phoneValidated flag.
 */
class ValidPhoneSuccessHandler(private val viewModel: CommonViewModel) : (Any) ->Unit {
    override fun invoke(it: Any) {
        viewModel.phoneValidated.value = true
    }

}
