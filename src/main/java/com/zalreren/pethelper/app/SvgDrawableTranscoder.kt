/*
 * Turns a decoded SVG resource into a PictureDrawable by recording the document into a Picture,
 * giving a drawable an ImageView can show.
 */
package com.zalreren.pethelper.app

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.SimpleResource

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
        val svg = toTranscode.get()
        // The recorded picture uses the document width and height set while decoding.
        val picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
