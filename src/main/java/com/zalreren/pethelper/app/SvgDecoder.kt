package com.zalreren.pethelper.app

import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import f.h.a.k.b_2
import f.h.a.k.f.a_2

import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    override fun decode(source: InputStream, width: Int, height: Int, options: b_2): Resource<SVG>? {
        return try {
            val svg = SVG.u(source)
            // SIZE_ORIGINAL means no size was requested, so the SVG keeps its own dimension on
            // that axis.
            if (width != Target.SIZE_ORIGINAL) {
                svg.V(width)
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.R(height)
            }
            a_2(svg)
        } catch (ex: SVGParseException) {
            // Parse errors are rethrown as IOException, the failure type Glide's decoder contract
            // expects, keeping the cause.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    override fun handles(source: InputStream, options: b_2): Boolean {
        return true
    }
}
