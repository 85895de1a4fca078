/*
 * Builds a Glide bitmap request for a URL in steps: load captures the URL and options, listener
 * optionally attaches a callback, and into starts the load into the ImageView. Glide's callbacks
 * are adapted to the listener, which gets the exception's message rather than the exception.
 */
package com.zalreren.common.ui.activity.video.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads a video cover through Glide with the given options: load(..).listener(..).into(view).
 */
class VideoImageLoader {

    fun load(context: Context, url: String, options: ImageLoaderOptions) = Request(context, url, options)

    class Request(
        private val context: Context,
        private val url: String,
        private val options: ImageLoaderOptions
    ) {
        private var listener: ImageLoaderRequestListener<Bitmap>? = null

        fun listener(listener: ImageLoaderRequestListener<Bitmap>) = apply { this.listener = listener }

        // A placeholder of 0 means none is set on the request.
        fun into(imageView: ImageView) {
            val request = Glide.with(context).asBitmap().load(url)
            (if (options.placeholder != 0) request.placeholder(options.placeholder) else request)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
                    ): Boolean = listener?.onLoadFailed(e?.message, isFirstResource) ?: false

                    // A null bitmap returns false without calling the listener; otherwise the
                    // listener's answer is returned, and true stops Glide from setting the image
                    // itself.
                    override fun onResourceReady(
                        resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean = resource != null && listener?.onResourceReady(resource, isFirstResource) ?: false
                })
                .into(imageView)
        }
    }
}
