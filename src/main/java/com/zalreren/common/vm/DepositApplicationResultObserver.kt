/*
 * On a successful deposit application, sets depositApplicationSuccess to true and ignores the
 * payload.
 */
package com.zalreren.common.vm

internal class DepositApplicationResultObserver(private val viewModel: CommonViewModel) : ((Any) -> Unit) {
    override fun invoke(it: Any) {
        viewModel.depositApplicationSuccess.value = true
    }
}
