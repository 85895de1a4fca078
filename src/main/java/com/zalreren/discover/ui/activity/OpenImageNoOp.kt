package com.zalreren.discover.ui.activity

// 展示图片点击
internal object OpenImageNoOp: () -> Unit {
    /**
     * Stands in where an image-click callback is required; tapping does nothing.
     */
    override fun invoke() {
        // This fun intentional blank.
    }
}
