/*
 * Wraps Glide requests, made through the GlideApp entry point, into one-call helpers. Most helpers
 * put a remote url, local file path or resource id into an ImageView; two fetch a File or Bitmap
 * synchronously. Most remote url strings first go through decodeImgUrl or dealGifCoverUrl, but
 * loadGrays(url), loadSvg, loadCrossFade and download pass theirs unchanged. View loaders then add
 * some of these: a colour placeholder and error image, a cache strategy, a transition, and crop,
 * rounding, blur or grayscale transforms. The object holds no state, and each call starts an
 * independent request bound to the given context.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.TransitionFactory
import com.zalreren.base.R
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.app.GlideOptions
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.svg.SvgSoftwareLayerSetter
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageLoader {
    /**
     * Blocks the calling thread until Glide has the file, so call it off the main thread. Unlike
     * getBitmap, load failures are not caught here and reach the caller as exceptions.
     */
    fun download(context: Context, url: String): File {
        return GlideApp.with(context).download(url).submit().get()
    }

    /**
     * Also blocking. With the default SIZE_ORIGINAL width and height, the bitmap is decoded at the
     * source's own size. RESOURCE caches only the decoded result, not the source bytes. Any
     * exception, including a failed load, is printed and turned into a null return.
     */
    fun getBitmap(context: Context, url: String, width: Int = SIZE_ORIGINAL, height: Int = SIZE_ORIGINAL): Bitmap? {
        try {
            return GlideApp.with(context)
                .asBitmap()
                .load(url.decodeImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .submit(width, height)
                .get()

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    //CrossFade
    fun load(context: Context, url: String, iv: ImageView, isThumb: Boolean = false) {
        // Shadows the parameter, so everything below loads the rewritten url that dealGifCoverUrl
        // derives from isThumb.
        val url = url.dealGifCoverUrl(isThumb)
        // Fades in over 300 ms. With cross fade enabled, the placeholder colour fades out as the
        // image fades in instead of staying underneath it.
        val crossFadeFactory = DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build()
        // with only makes the builder the receiver; the request starts at into(iv). ALL caches
        // both the source data and the decoded result.
        with(GlideApp.with(context).load(url)) {
            apply(RequestOptions().placeholder(R.color.default_image_color))
                    .transition(DrawableTransitionOptions.with(crossFadeFactory))
                    .error(R.color.default_image_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv)
        }
    }

    //Animate
    fun loadAnimate(context: Context, url: String, iv: ImageView) {
        // Uses decodeImgUrl instead of dealGifCoverUrl, so there is no thumb choice, and no
        // placeholder or error drawable is set.
        GlideApp.with(context)
                .load(url.decodeImgUrl())
                .transition(DrawableTransitionOptions().crossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv)
    }

    //circle
    fun loadCircle(context: Context, url: String, iv: ImageView, isThumb: Boolean = false) {
        val url = url.dealGifCoverUrl(isThumb)
        // Glide does not run transformations on placeholder or error drawables, so the colour
        // shows as a full rectangle while only the loaded image is cropped to a circle.
        with(GlideApp.with(context).load(url).circleCrop()) {
            placeholder(R.color.default_image_color)
                    .error(R.color.default_image_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv)
        }
    }

    /**
     * No placeholder, error image or cache strategy is set, so Glide's defaults apply.
     */
    fun loadCircle(context: Context, resId: Int, iv: ImageView) {
        with(GlideApp.with(context).load(resId).circleCrop()) {
            into(iv)
        }
    }

    //center crop img
    fun loadCenterCrop(context: Context, url: String, iv: ImageView, isThumb: Boolean = false) {
        val url = url.dealGifCoverUrl(isThumb)
        val crossFadeFactory = DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build()
        // centerCrop scales the image to fill the view and cuts off whatever overflows, then the
        // same 300 ms cross fade as load runs.
        with(GlideApp.with(context).load(url).centerCrop()) {
            apply(RequestOptions().placeholder(R.color.default_image_color))
                    .transition(DrawableTransitionOptions.with(crossFadeFactory))
                    .error(R.color.default_image_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv)
        }
    }

    //corner
    fun loadCorner(context: Context, url: String, iv: ImageView, radius: Int = 25, margin: Int = 0, isThumb: Boolean = false) {
        val url = url.dealGifCoverUrl(isThumb)
        // radius and margin are in pixels. With the defaults of 25 and 0, every corner is rounded
        // with a 25 px radius flush to the edges.
        val transformation = RoundedCornersTransformation(radius, margin)
        // CenterCrop must run first so the corners are rounded on the bitmap already cut to the
        // view's size. In the other order, the rounded corners could be cropped away.
        val multiTransformation = MultiTransformation(CenterCrop(), transformation)
        val crossFadeFactory = DrawableCrossFadeFactory.Builder(300)
            .setCrossFadeEnabled(true)
            .build()
        // No diskCacheStrategy is set here, unlike loadCornerPath, so Glide's default applies.
        with(GlideApp
            .with(context)
            .load(url)) {
            apply(RequestOptions().placeholder(R.color.default_image_color))
                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                .error(R.color.default_image_color)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(iv)
        }
    }

    //corner, local file
    fun loadCornerPath(context: Context, path: String, iv: ImageView, radius: Int = 25, margin: Int = 0) {
        val transformation = RoundedCornersTransformation(radius, margin)
        val multiTransformation = MultiTransformation(CenterCrop(), transformation)
        // path must be a file system path. A missing or unreadable file ends in the error colour.
        with(GlideApp.with(context).load(Uri.fromFile(File(path))))
        {
            placeholder(R.color.default_image_color)
                .error(R.color.default_image_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(iv)
        }
    }

    //corner, resource
    fun loadCornerRes(context: Context, resId: Int, iv: ImageView, radius: Int = 25, margin: Int = 0) {
        // Same crop and rounding as loadCorner, but with no placeholder, error image or
        // transition.
        val transformation = RoundedCornersTransformation(radius, margin)
        val multiTransformation = MultiTransformation(CenterCrop(), transformation)
        GlideApp.with(context)
                .load(resId)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(iv)
    }

    /**
     * BlurTransformation takes a radius and a sampling factor. A sampling of 1 blurs at full size,
     * and the url overload uses radius 20.
     */
    fun loadBlur(context: Context, url: String, iv: ImageView) {
        // applying RequestOptions
        GlideApp.with(context)
                .load(url.decodeImgUrl())
                .apply(GlideOptions.bitmapTransform(BlurTransformation(20, 1)))
                .into(iv)
    }

    /**
     * Blurs harder than the url overload, with radius 50 against 20.
     */
    fun loadBlur(context: Context, resId: Int, iv: ImageView) {
        // applying RequestOptions
        GlideApp.with(context)
                .load(resId)
                .apply(GlideOptions.bitmapTransform(BlurTransformation(50, 1)))
                .into(iv)
    }

    //grey
    fun loadGrays(context: Context, url: String, iv: ImageView) {
        // The url is loaded as given, without decodeImgUrl or dealGifCoverUrl.
        GlideApp.with(context)
                .load(url)
                .apply(GlideOptions.bitmapTransform(GrayscaleTransformation()))
                .into(iv)
    }

    fun loadGrays(context: Context, res: Int, iv: ImageView, radius: Int = 25, margin: Int = 0) {
        val roundedCorners = RoundedCornersTransformation(radius, margin)
        val grayscale = GrayscaleTransformation()
        // Grayscale runs last, on the bitmap already cropped and rounded. The transparent corners
        // stay transparent.
        val multiTransformation = MultiTransformation(CenterCrop(), roundedCorners, grayscale)
        GlideApp.with(context)
                .load(res)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(iv)
    }

    //Gif
    fun loadGif(context: Context, url: String, iv: ImageView) {
        // RESOURCE keeps only the decoded result on disk. No asGif is called, so Glide picks the
        // decoder from the loaded data.
        with(GlideApp.with(context).load(url.decodeImgUrl())) {
            placeholder(R.color.default_image_color)
                    .error(R.color.default_image_color)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv)
        }
    }

    fun loadSvg(context: Context, url: String, iv: ImageView) {
        // The request is typed to PictureDrawable, so its result is a PictureDrawable rather than
        // a bitmap. SvgSoftwareLayerSetter is attached as the request listener, and AUTOMATIC lets
        // Glide pick what to cache.
        GlideApp.with(context)
                .`as`(PictureDrawable::class.java)
                .load(url)
                .transition(withCrossFade())
                .listener(SvgSoftwareLayerSetter())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv)
    }

    /**
     * Same request as loadSvg, but reads from a local file path turned into a file Uri.
     */
    fun loadLocalSvg(context: Context, path: String, iv: ImageView) {
        GlideApp.with(context)
                .`as`(PictureDrawable::class.java)
                .load(Uri.fromFile(File(path)))
                .transition(withCrossFade())
                .listener(SvgSoftwareLayerSetter())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv)
    }

    /**
     * avatarType picks the error drawable through AvatarTypeOp.typeOf(...).avatarError, and
     * defaults to the USER type. The placeholder stays the shared colour.
     */
    fun loadAvatar(context: Context, url: String, iv: ImageView, avatarType: Int = AvatarTypeOp.USER.avatarType, isThumb: Boolean = false) {
        val url = url.dealGifCoverUrl(isThumb)
        // applying RequestOptions
        with(GlideApp.with(context).load(url)) {
            centerCrop()
                    .circleCrop()
                    .placeholder(R.color.default_image_color)
                    .error(AvatarTypeOp.typeOf(avatarType).avatarError)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv)
        }
    }

    //CrossFade
    fun loadCrossFade(context: Context, url: String, iv: ImageView, animateDuration: Int = 800) {
        // The factory ignores both of its arguments and always returns a transition of
        // animateDuration ms, 800 by default. Its false flag turns cross fade off, so the previous
        // drawable is not faded out.
        val factory = TransitionFactory<Drawable> { _, _ ->
            DrawableCrossFadeTransition(animateDuration, false) }
        with(GlideApp.with(context).load(url)) {
            placeholder(R.color.default_image_color)
                .error(R.color.default_image_color)
                .transition(DrawableTransitionOptions.with(factory))
                .into(TransitionImageTarget(iv))
        }
    }

    fun loadPath(context: Context, path: String, iv: ImageView) {
        // Same as loadCornerPath without any transform.
        with(GlideApp.with(context).load(Uri.fromFile(File(path)))) {
            placeholder(R.color.default_image_color)
                    .error(R.color.default_image_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv)
        }
    }

    fun loadTopLeftRightCorner(context: Context, url: String, iv: ImageView, radius: Int = 10) {
        val topLeftCorner = RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_LEFT)
        val topRightCorner = RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT)
        // Each of the two rounding transforms rounds a single top corner in turn, after
        // CenterCrop, so the bottom corners stay square.
        val multiTransformation = MultiTransformation(CenterCrop(), topLeftCorner, topRightCorner)
        GlideApp.with(context)
                .load(url.decodeImgUrl())
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(iv)
    }

    /**
     * Plain resource load with no options beyond Glide's defaults.
     */
    fun load(context: Context, resId: Int, iv: ImageView) {
        GlideApp.with(context).load(resId).into(iv)
    }
}
