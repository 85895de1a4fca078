/*
 * Configures the app's generated Glide instance: fixed-size LRU caches, no manifest module
 * scanning, OkHttp for URL loading, and an SVG path that decodes a stream and turns it into a
 * drawable.
 */
package com.zalreren.pethelper.app

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import com.zalreren.pethelper.util.svg.SvgDecoder
import com.zalreren.pethelper.util.svg.SvgDrawableTranscoder

import java.io.InputStream

@GlideModule
class PetGlideModule : AppGlideModule() {

    /**
     * 图片缓存的配置
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.apply {
            // The memory cache is 20 MiB (1024 × 1024 × 20 = 20,971,520 bytes), and the bitmap
            // pool below is 30 MiB.
            setMemoryCache(LruResourceCache(1024 * 1024 * 20))
            setBitmapPool(LruBitmapPool(1024 * 1024 * 30))
            setLogLevel(3)
        }
    }

    /**
     * Returning false stops Glide from scanning the manifest for module declarations, so only this
     * annotated module applies.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    /**
     * GlideUrl loads go through OkHttp. The appended decoder turns an InputStream into SVG after
     * the existing InputStream decoders are tried, and the transcoder makes a PictureDrawable from
     * the SVG.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 让 Glide 支持加载 Svg
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory())
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
