package com.zalreren.pethelper.app

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

import f.h.a.k.b_2
import f.h.a.k.f.a_2

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: b_2): Resource<PictureDrawable>? {
        val svg = toTranscode.get()
        val picture = svg.I()
        // Wraps the picture taken from the parsed SVG so an ImageView can display it.
        val drawable = PictureDrawable(picture)
        return a_2(drawable)
    }
}
