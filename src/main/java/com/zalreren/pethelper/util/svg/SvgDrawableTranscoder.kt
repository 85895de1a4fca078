/*
 * Turns a decoded SVG resource, such as the one SvgDecoder produces, into a PictureDrawable by
 * recording the SVG into an Android Picture.
 */
package com.zalreren.pethelper.util.svg

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 *
 * @说明: SVG -> Drawable
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg: SVG = toTranscode.get();
        // The recorded picture is sized from the SVG's document width and height, which SvgDecoder
        // may already have replaced with the requested size.
        val picture: Picture = svg.renderToPicture();
        val drawable = PictureDrawable(picture);
        return SimpleResource(drawable);
    }
}
