/*
 * Shares content to social platforms through the Umeng ShareAction builder: each function builds a
 * UMImage or UMWeb, attaches it and calls share(). Every function registers the same kind of
 * UMShareListener. It calls showLoadingBlock on start, then dismissLoadingBlock with a success
 * text on result and an empty string on error or cancel, so a blank message means the share did
 * not succeed. shareImage and shareUrl always target SINA, while shareImageResource and
 * sharePoster send to whatever platform the caller passes.
 */
package com.zalreren.pethelper.util

import android.app.Activity
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.dealUmShareUrl

/***
 * @Description：分享图片和链接
 */
object ShareSinaUtil {

    fun shareImage(
        context: Activity,
        title: String = "",
        thumbUrl: String,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: (msg: String) -> Unit,
    ) {
        // A blank thumbUrl falls back to the bundled share logo. Only the URL-loaded image is set
        // to scale compression and PNG, and the logo keeps the UMImage defaults.
        val thumb: UMImage = if (thumbUrl.isBlank()) {
            UMImage(context, R.drawable.ic_share_logo)
        } else {
            UMImage(context, thumbUrl).apply {
                compressStyle = UMImage.CompressStyle.SCALE//大小压缩默认为大小压缩，适合普通很大的图
                compressFormat = Bitmap.CompressFormat.PNG
            }
        }

        ShareAction(context)
            .setPlatform(SHARE_MEDIA.SINA)
            .withText(if (title.isBlank()) context.getString(R.string.app_slogan) else title)
            .withMedia(thumb)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {
                    showLoadingBlock()
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("分享成功")
                }

                // The Throwable is not passed on, so callers see the same empty message as for a
                // cancel.
                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    dismissLoadingBlock("")
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("")
                }

            })
            .share()
    }

    /**
     * 分享本地图片
     */
    fun shareImageResource(
        context: Activity,
        platform: SHARE_MEDIA,
        @DrawableRes res: Int,
        title: String = "",
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: (msg: String) -> Unit,
    ) {
        val thumb: UMImage = UMImage(context, res).apply {
            compressStyle = UMImage.CompressStyle.SCALE//大小压缩默认为大小压缩，适合普通很大的图
            compressFormat = Bitmap.CompressFormat.PNG
        }
        ShareAction(context)
            .setPlatform(platform)
            .withText(title)
            .withMedia(thumb)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {
                    showLoadingBlock()
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("分享成功")
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    dismissLoadingBlock("")
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("")
                }

            })
            .share()
    }

    /**
     * 分享本地图片
     */
    fun sharePoster(
        context: Activity,
        platform: SHARE_MEDIA,
        bitmap: Bitmap,
        title: String = "",
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: (msg: String) -> Unit,
    ) {
        // Same flow as shareImageResource, but the image comes from an in-memory Bitmap instead of
        // a drawable id.
        val thumb: UMImage = UMImage(context, bitmap).apply {
            compressStyle = UMImage.CompressStyle.SCALE//大小压缩默认为大小压缩，适合普通很大的图
            compressFormat = Bitmap.CompressFormat.PNG
        }
        ShareAction(context)
            .setPlatform(platform)
            .withText(title)
            .withMedia(thumb)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {
                    showLoadingBlock()
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("分享成功")
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    dismissLoadingBlock("")
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("")
                }

            })
            .share()
    }

    fun shareUrl(
        context: Activity,
        url: String,
        title: String,
        description: String,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: (msg: String) -> Unit,
    ) {
        // The shared link is whatever dealUmShareUrl returns for url, not the raw argument.
        val web = UMWeb(dealUmShareUrl(url))
        // A blank title falls back to app_name and a blank description to app_slogan. The
        // thumbnail is always the bundled logo, whatever page is shared.
        web.title = if (title.isNotBlank()) title else context.getString(R.string.app_name)
        web.description = if (description.isBlank()) context.getString(R.string.app_slogan) else description
        val thumb: UMImage = UMImage(context, R.drawable.ic_share_logo)
        web.setThumb(thumb)

        // No withText is set, so the visible text comes only from the UMWeb title and description.
        ShareAction(context)
            .setPlatform(SHARE_MEDIA.SINA)
            .withMedia(web)
            .setCallback(object : UMShareListener {

                override fun onStart(platform: SHARE_MEDIA) {
                    showLoadingBlock()
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("分享成功")
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    dismissLoadingBlock("")
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    dismissLoadingBlock("")
                }

            })
            .share()
    }
}
