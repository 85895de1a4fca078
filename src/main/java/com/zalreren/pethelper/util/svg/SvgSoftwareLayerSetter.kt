/*
 * Glide listener for PictureDrawable requests that sets the target view's layer type: a software
 * layer while an SVG picture is shown, and no layer after a failed load. Both callbacks return
 * false, so Glide still runs its normal target handling after them.
 */
package com.zalreren.pethelper.util.svg

import android.graphics.drawable.PictureDrawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 *
 * @说明: glide加载svg加载监听器
 */

class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The cast requires the request's target to be an ImageViewTarget; any other target type
        // throws ClassCastException.
        val view = (target as ImageViewTarget<*>).view
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable?,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val view = (target as ImageViewTarget<*>).view
        // Picture drawing may not be supported on hardware-accelerated canvases, so the software
        // layer is set before the drawable is.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.setImageDrawable(resource)
        return false
    }
}
