/*
 * Shares images, drawables, bitmaps, links and mini-program cards to WeChat, WeChat Moments, QQ
 * and Qzone through the Umeng share SDK, then reports each share to the server. Every public share
 * method first runs the same platform gate: other platforms return silently, and a missing client
 * shows a toast and returns. Methods that pass build a UMImage, UMWeb, UMMin or UMQQMini, hand it
 * to a ShareAction, and then call exeShareUpload. That call posts to one of two endpoints on a
 * background thread. The object holds no state of its own; the invite-or-share choice is read from
 * SPHelper when the upload runs.
 */
package com.zalreren.pethelper.util

import android.app.Activity
import android.graphics.Bitmap

import androidx.annotation.DrawableRes

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMQQMini
import com.umeng.socialize.media.UMWeb
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.dealUmShareUrl
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.op.PublishOp

import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

object ShareWxUtil {

    /**
     * 分享后上报服务器
     */
    private fun exeShareUpload() {
        // A new thread is started for each upload so the blocking execute() calls stay off the
        // caller's thread; nothing joins or waits on it.
        Thread {
            try {
                // The SPHelper flag picks the endpoint: true reports an invite to
                // v1/user_settings/invite, false a share to v1/post/share. Both are empty JSON
                // posts that skip the cache.
                if (SPHelper.isInviteFriend()) {
                    // 上报邀请用户
                    RxHttp.postJson("v1/user_settings/invite")
                        .setCacheMode(CacheMode.ONLY_NETWORK)
                        .execute()
                } else {
                    // 上报分享
                    RxHttp.postJson("v1/post/share")
                        .setCacheMode(CacheMode.ONLY_NETWORK)
                        .execute()
                }
            } catch (e: Exception) {
                // Network or server errors are only printed, so a failed report never reaches the
                // share flow or the user.
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * 判断是否安装某个app
     */
    fun isInstallApp(context: Activity, platform: SHARE_MEDIA): Boolean {
        // Asks the Umeng API instance for this activity whether the platform's client is
        // installed; every share method checks this before building media.
        val api = UMShareAPI.get(context)
        return api.isInstall(context, platform)
    }

    /**
     * 分享图片
     *
     * @param context
     * @param platform 分享平台
     * @param imgUrl 图片地址
     * @param title 标题
     */
    fun shareImage(
        context: Activity,
        platform: SHARE_MEDIA,
        imgUrl: String,
        title: String = ""
    ) {
        // Only the four listed platforms pass; any other value returns with no toast and no
        // upload. A missing client shows a WeChat install prompt for WeChat and Moments, and a QQ
        // install prompt for QQ and Qzone.
        when (platform) {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装微信客户端".toast()
                    return
                }
            }

            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装QQ客户端".toast()
                    return
                }
            }

            else -> return
        }

        val image = UMImage(context, imgUrl)
        // SCALE compression and PNG output are set on the URL image before it is handed to the
        // share action, with title sent as the share text.
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressFormat = Bitmap.CompressFormat.PNG

        // 分享
        ShareAction(context)
            .setPlatform(platform)
            .withText(title)
            .withMedia(image)
            .share()

        // 上报服务器
        exeShareUpload()
    }

    /**
     * Uses the same gate, image settings and upload as shareImage, but the image comes from a
     * drawable resource id instead of a URL.
     */
    fun shareImageResource(
        context: Activity,
        platform: SHARE_MEDIA,
        @DrawableRes res: Int,
        title: String = ""
    ) {
        when (platform) {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装微信客户端".toast()
                    return
                }
            }

            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装QQ客户端".toast()
                    return
                }
            }

            else -> return
        }

        val image = UMImage(context, res)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressFormat = Bitmap.CompressFormat.PNG

        // 分享
        ShareAction(context)
            .setPlatform(platform)
            .withText(title)
            .withMedia(image)
            .share()

        // 上报服务器
        exeShareUpload()
    }

    /**
     * 分享小程序
     *
     * @param context
     * @param platform 分享平台
     * @param url 小程序链接
     * @param title 标题
     * @param description 描述信息
     * @param thumbUrl 网络缩略图
     * @param postType 帖子类型
     * @param postId 帖子id
     */
    fun shareMini(
        context: Activity,
        platform: SHARE_MEDIA,
        url: String,
        title: String,
        description: String,
        thumbUrl: String = "",
        postType: String,
        postId: String
    ) {
        // The install check lets WEIXIN_CIRCLE and QZONE through, but the second when below only
        // handles WEIXIN and QQ. For those two platforms nothing is shared and nothing is
        // reported.
        when (platform) {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装微信客户端".toast()
                    return
                }
            }

            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装QQ客户端".toast()
                    return
                }
            }

            else -> return
        }

        // 小程序页面路径
        val miniUrl =
            when {
                // Maps the post type to a mini-program page path with the post id as a query. For
                // example, the NOTE type with postId "42" gives "pages/post/note?id=42", and an
                // unmatched type leaves the path empty.
                postType == PublishOp.ARTICLE.publishType -> "pages/post/article?id=$postId"
                postType == PublishOp.NOTE.publishType -> "pages/post/note?id=$postId"
                postType == PublishOp.TWEET.publishType -> "pages/post/tweet?id=$postId"
                postType == PublishOp.QUESTION.publishType -> "pages/post/qa?id=$postId"
                else -> ""
            }

        // A blank thumbUrl, including one that is only whitespace, falls back to the bundled share
        // logo with no compression settings. A non-blank one is loaded from the URL and scaled to
        // PNG.
        val image = if (thumbUrl.isBlank())
            UMImage(context, R.drawable.ic_share_logo)
        else
            UMImage(context, thumbUrl).apply {
                compressStyle = UMImage.CompressStyle.SCALE
                compressFormat = Bitmap.CompressFormat.PNG
            }

        when (platform) {
            SHARE_MEDIA.WEIXIN -> {
                // WeChat gets a UMMin card built on url, carrying the thumbnail, title,
                // description, the page path from above and a user name.
                val umShareMin = UMMin(url).apply {
                    setThumb(image)
                    setTitle(title)
                    setDescription(description)
                    setPath(miniUrl)
                    setUserName("WX_MINI_PROGRAM_USER_NAME")
                }

                // 分享
                ShareAction(context)
                    .withMedia(umShareMin)
                    .setPlatform(platform)
                    .share()

                // 上报服务器
                exeShareUpload()
            }

            SHARE_MEDIA.QQ -> {
                // QQ gets a UMQQMini card with the same fields, using a mini app id in place of
                // the WeChat user name; the upload runs only in these two branches.
                val umShareMini = UMQQMini(url).apply {
                    this.setThumb(image)
                    this.setTitle(title)
                    this.setDescription(description)
                    this.setMiniAppId("QQ_MINI_APP_ID")
                    this.setPath(miniUrl)
                }

                // 分享
                ShareAction(context)
                    .withMedia(umShareMini)
                    .setPlatform(platform)
                    .share()

                // 上报服务器
                exeShareUpload()
            }

            else -> return
        }
    }

    /**
     * 分享海报（Bitmap）
     *
     * @param context
     * @param platform
     * @param bitmap
     * @param title 标题
     */
    fun sharePoster(
        context: Activity,
        platform: SHARE_MEDIA,
        bitmap: Bitmap,
        title: String = ""
    ) {
        when (platform) {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装微信客户端".toast()
                    return
                }
            }

            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装QQ客户端".toast()
                    return
                }
            }

            else -> return
        }

        // The in-memory bitmap is wrapped with the same SCALE and PNG settings used for URL
        // images, and title goes with it as the share text.
        val img = UMImage(context, bitmap).apply {
            compressStyle = UMImage.CompressStyle.SCALE
            compressFormat = Bitmap.CompressFormat.PNG
        }

        // 分享
        ShareAction(context)
            .setPlatform(platform)
            .withText(title)
            .withMedia(img)
            .share()

        // 上报服务器
        exeShareUpload()
    }

    /**
     * 分享URL链接
     *
     * @param platform 分享平台
     * @param url 分享的链接
     * @param title 分享标题
     * @param description 描述信息
     * @param thumbUrl 缩略图链接，如果为空，使用默认分享图标
     */
    fun shareUrl(
        context: Activity,
        platform: SHARE_MEDIA,
        url: String,
        title: String,
        description: String,
        thumbUrl: String = ""
    ) {
        when (platform) {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装微信客户端".toast()
                    return
                }
            }

            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装QQ客户端".toast()
                    return
                }
            }

            else -> return
        }

        // The web media is built from dealUmShareUrl(url) rather than from url itself.
        val umShareWeb = UMWeb(dealUmShareUrl(url))
        // A blank title falls back to the app_name string and a blank description to app_slogan,
        // so blank inputs are replaced before sharing.
        umShareWeb.setTitle(title.ifBlank { context.getString(R.string.app_name) })
        umShareWeb.setDescription(description.ifBlank { context.getString(R.string.app_slogan) })

        val image = if (thumbUrl.isBlank())
            UMImage(context, R.drawable.ic_share_logo)
        else
            UMImage(context, thumbUrl).apply {
                compressStyle = UMImage.CompressStyle.SCALE
                compressFormat = Bitmap.CompressFormat.PNG
            }
        // The thumbnail uses the same blank-URL fallback to the share logo as shareMini.
        umShareWeb.setThumb(image)

        // 分享
        ShareAction(context)
            .setPlatform(platform)
            .withMedia(umShareWeb)
            .share()

        // 上报服务器
        exeShareUpload()
    }
}
