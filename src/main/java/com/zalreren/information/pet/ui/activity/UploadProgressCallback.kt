/*
 * Progress callback that ignores each reported percentage and does nothing.
 */
package com.zalreren.information.pet.ui.activity

internal object UploadProgressCallback : (Double) -> Unit {
    override fun invoke(percent: Double) = Unit
}
