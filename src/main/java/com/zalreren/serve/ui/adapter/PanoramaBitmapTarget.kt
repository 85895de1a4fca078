/*
 * Glide target that hands each loaded bitmap to a panorama view rather than to the ImageView it
 * was built on.
 */
package com.zalreren.serve.ui.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.zalreren.pethelper.view.panoramaImageView.PanoramaImageView

class PanoramaBitmapTarget(val panoramaImage: PanoramaImageView, view: ImageView) : ImageViewTarget<Bitmap>(view) {
    override fun setResource(loadedImage: Bitmap?) {
        // A null bitmap is passed to the panorama view as is.
        panoramaImage.setImageBitmap(loadedImage)
    }
}
