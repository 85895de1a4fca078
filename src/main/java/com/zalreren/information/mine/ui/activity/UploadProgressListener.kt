package com.zalreren.information.mine.ui.activity

/**
 * Accepts upload progress values and ignores them, so invoking it has no effect.
 */
private object UploadProgressListener : (Double) -> Unit {
    override fun invoke(percent: Double) = Unit
}
