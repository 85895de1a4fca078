package com.zalreren.information.mine.ui.fragment

// Upload progress is ignored.
internal object AvatarUploadProgressListener : (Double) -> Unit {
    /**
     * Accepts any Double, including NaN, and has no effect.
     */
    override fun invoke(d: Double) {
    }
}
