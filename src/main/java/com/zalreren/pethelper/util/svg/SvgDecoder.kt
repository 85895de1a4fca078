/*
 * Parses an SVG document from a Glide input stream into an AndroidSVG SVG object and, when Glide
 * passes a concrete size, overrides the document width and height with it. A parse error is
 * rethrown as an IOException, so Glide reports it as a failed load.
 */
package com.zalreren.pethelper.util.svg

import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.io.InputStream

/**
 *
 * @说明: svg解码器
 */

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Returns true for every stream, so any data routed to this decoder is parsed as SVG.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG>? {
        return try {
            val svg: SVG = SVG.getFromInputStream(source)
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL marker, and then the SVG keeps its
            // declared size; a width of 200 sets the document width to 200f.
            if (width != Integer.MIN_VALUE) {
                val widthFloat = width.toFloat()
                svg.setDocumentWidth(widthFloat)
            }
            if (height != Integer.MIN_VALUE) {
                val heightFloat = height.toFloat()
                svg.setDocumentHeight(heightFloat)
            }
            SimpleResource(svg)
        } catch (ex: SVGParseException) {
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}
