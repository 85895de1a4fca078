/*
 * Parses an SVG document from a Glide input stream, sizes it to the requested target and wraps it
 * as a resource, reporting parse errors to Glide as IOException.
 */
package com.zalreren.pethelper.app

import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.SimpleResource

import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        return try {
            val svg = SVG.getFromInputStream(source)
            // A request of SIZE_ORIGINAL keeps the document's own size, while a 200 px width
            // request sets the document width to 200.
            if (width != Target.SIZE_ORIGINAL) {
                svg.setDocumentWidth(width.toFloat())
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.setDocumentHeight(height.toFloat())
            }
            SimpleResource(svg)
        } catch (ex: SVGParseException) {
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    /**
     * Accepts every stream, so non-SVG input fails later inside decode.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }
}
