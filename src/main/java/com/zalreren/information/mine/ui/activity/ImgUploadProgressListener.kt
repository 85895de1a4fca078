package com.zalreren.information.mine.ui.activity

/**
 * Receives image upload progress values and discards them, doing nothing.
 */
private object ImgUploadProgressListener : (Double) -> Unit {
    override fun invoke(percent: Double) = Unit
}
