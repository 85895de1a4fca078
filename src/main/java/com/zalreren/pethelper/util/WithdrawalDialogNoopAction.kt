/*
 * Shared no-argument callback whose invoke does nothing.
 */
package com.zalreren.pethelper.util

internal object WithdrawalDialogNoopAction : () -> Unit {
    override fun invoke() {
    }
}
