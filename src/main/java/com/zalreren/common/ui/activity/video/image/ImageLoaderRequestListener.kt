package com.zalreren.common.ui.activity.video.image

/**
 * Told when VideoImageLoader's image is ready or failed; returning true means the listener has
 * shown the result itself.
 */
interface ImageLoaderRequestListener<T> {

    fun onResourceReady(resource: T, isFirstResource: Boolean): Boolean

    fun onLoadFailed(exception: String?, isFirstResource: Boolean): Boolean
}
