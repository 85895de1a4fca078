package com.zalreren.common.ui.activity.video.image

/**
 * How VideoImageLoader decodes and shows one image: as a bitmap or not, and the placeholder
 * resource shown while it downloads (0 for none).
 */
class ImageLoaderOptions private constructor(val isBitmap: Boolean, val placeholder: Int) {

    class Builder {
        private var isBitmap = false
        private var placeholder = 0

        fun asBitmap() = apply { isBitmap = true }

        fun placeholder(resId: Int) = apply { placeholder = resId }

        fun build() = ImageLoaderOptions(isBitmap, placeholder)
    }
}
