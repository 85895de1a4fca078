/*
 * A singleton progress callback that takes a Double and ignores it.
 */
package com.zalreren.information.pet.ui.activity

object UploadImagesProgress: (Double) -> Unit {
    override fun invoke(progress: Double) {}
}
