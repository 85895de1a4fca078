/*
 * Glide listener that puts the target ImageView on a software layer when an SVG PictureDrawable is
 * ready and removes that layer when the load fails. Both callbacks cast the target to
 * ImageViewTarget and return false.
 */
package com.zalreren.pethelper.app

import android.graphics.drawable.PictureDrawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class SvgSoftwareLayerSetter : RequestListener<PictureDrawable>{
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        // The cast throws ClassCastException for any target that is not an ImageViewTarget.
        val view = (target as ImageViewTarget<*>).view
        // Drop the software layer again when loading fails
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(resource: PictureDrawable?, model: Any, target: Target<PictureDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val view = (target as ImageViewTarget<*>).view
        // The picture drawable is drawn through a software layer
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.setImageDrawable(resource)
        // Returning false lets Glide still pass the drawable to the target, so the image is set a
        // second time.
        return false
    }
}
