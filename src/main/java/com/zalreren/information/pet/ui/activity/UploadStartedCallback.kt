/*
 * Upload-start callback with no effect; invoking it does nothing.
 */
package com.zalreren.information.pet.ui.activity

internal object UploadStartedCallback : () -> Unit {
    override fun invoke() = Unit
}
