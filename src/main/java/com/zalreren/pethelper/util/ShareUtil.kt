/*
 * Wraps the Umeng share SDK and the WeChat open SDK. Screens use it to share a bitmap, remote
 * image, drawable, text, web link or mini-program card to a chosen SHARE_MEDIA platform, and to
 * open WeChat customer service or a mini program. Each share method first checks that the target
 * client is installed, toasting and returning if it is not, and for QQ and QZONE also calls
 * Tencent.setIsPermissionGranted(true). It then builds a Umeng media object and calls
 * ShareAction.share() with a listener that drives the caller's loading blocks only for
 * WEIXIN_CIRCLE and SINA. Every share method except shareText then fires exeShareUpload; the
 * object holds no state of its own.
 */
package com.zalreren.pethelper.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMEmoji
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMQQMini
import com.umeng.socialize.media.UMWeb
import com.zalreren.base.R
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.op.ShareMiniOp
import com.zalreren.pethelper.util.ext.dealUmShareUrl
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toast
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * 分享工具类
 */
object ShareUtil {

    /**
     * Reports a share to "v1/post/share" on a new thread so the caller's thread is not blocked.
     * The outer try/catch wraps creating and starting the thread; the request itself runs after
     * start() returns, inside its own try/catch on the new thread.
     */
    private fun exeShareUpload() {
        try {
            Thread(Runnable {
                try {
                    // ONLY_NETWORK makes each report go to the server instead of being answered
                    // from the RxHttp cache. execute() is synchronous, which is why the call sits
                    // inside its own thread, and its response is ignored.
                    RxHttp.postJson("v1/post/share")
                        .setCacheMode(CacheMode.ONLY_NETWORK)
                        .execute()
                } catch (e: Exception) {
                    // A failed report is only printed, so a network error never reaches the share
                    // flow or the user.
                    e.printStackTrace()
                }
            }).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks UMShareAPI whether the client for the given platform is installed. Every share method
     * uses this as the gate before building any media, so an uninstalled client stops the share
     * before anything is sent.
     */
    private fun isInstallApp(context: Activity, platform: SHARE_MEDIA): Boolean {
        return UMShareAPI.get(context).isInstall(context, platform)
    }

    /**
     * Opens a WeChat customer-service chat, using the chat URL that SPHelper stores under
     * TipsConstants.CUSTOMER_SERVICE. The API is created with the key from ChannelOp.typeOf(3),
     * the same key openWxMini uses.
     */
    fun contactCustomerService(context: Context) {
        val api = WXAPIFactory.createWXAPI(context, ChannelOp.typeOf(3).weixinKey)
        // The request is sent only when the installed WeChat reports a wxAppSupportAPI at or above
        // this threshold. A lower value, including when WeChat reports none, shows the upgrade
        // toast instead.
        if (api.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_WECOM_CORP_ID"
            req.url = SPHelper.getTip(TipsConstants.CUSTOMER_SERVICE)
            // sendReq hands control to WeChat, and this method does not inspect its return value.
            api.sendReq(req)
        } else {
            "当前微信版本过低，无法使用该功能，请升级到最新微信版本后重试。".toast()
        }
    }

    /**
     * Launches a WeChat mini program by userName. path is passed through unchanged and defaults to
     * an empty string.
     */
    fun openWxMini(
        context: Context,
        userName: String = "YOUR_MINI_PROGRAM_ID",
        path: String = ""
    ) {
        val api = WXAPIFactory.createWXAPI(context, ChannelOp.typeOf(3).weixinKey)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        // The caller cannot choose the build type here; the release build of the mini program is
        // always requested.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    /**
     * Shares an in-memory Bitmap with title as its text. WEIXIN, WEIXIN_CIRCLE, QQ, QZONE and SINA
     * each get an install check. Any other platform skips the checks and goes straight to
     * ShareAction.
     */
    fun shareBitmap(
        context: Activity,
        platform: SHARE_MEDIA,
        bitmap: Bitmap,
        title: String = "",
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isInstallApp(context, platform)) {
                "请先安装微信客户端".toast()
                return
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            // For QQ and QZONE, the Tencent permission flag is set only once the client is known
            // to be installed, and before share() is called.
            if (isInstallApp(context, platform)) {
                Tencent.setIsPermissionGranted(true)
            } else {
                "请先安装QQ客户端".toast()
                return
            }
        } else if (platform == SHARE_MEDIA.SINA) {
            if (!isInstallApp(context, SHARE_MEDIA.SINA)) {
                "请先安装微博客户端".toast()
                return
            }
        }
        // The bitmap is wrapped with SCALE compression and JPEG output, the same settings the
        // URL-based methods apply to remote images.
        val image = UMImage(context, bitmap)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressFormat = Bitmap.CompressFormat.JPEG
        // share() returns before the user finishes, and the outcome arrives later through the
        // listener below.
        ShareAction(context)
            .setPlatform(platform)
            .withText(title)
            .withMedia(image)
            .setCallback(object : UMShareListener {
                // Inside these callbacks, platform is the value the SDK reports and shadows the
                // method parameter. The loading blocks are invoked only for WEIXIN_CIRCLE and
                // SINA, so for other platforms the caller's show and dismiss blocks are never
                // called.
                override fun onCancel(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                // The success toast is shown for every platform, and the dismiss step runs only
                // for the two platforms whose onStart showed loading.
                override fun onResult(platform: SHARE_MEDIA) {
                    "分享成功".toast()
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                // Shows loading at the start of a WEIXIN_CIRCLE or SINA share. One of onCancel,
                // onError or onResult is expected to dismiss it.
                override fun onStart(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        showLoadingBlock.invoke()
                    }
                }
            })
            .share()
        // The report is sent as soon as share() returns, not from onResult, so it goes out even if
        // the user later cancels or the share fails.
        exeShareUpload()
    }

    /**
     * Shares an image given by URL. When imgUrl is blank, shareType selects a default picture
     * through ShareDefaultImgOp.imgOf. Only WeChat and QQ targets are install-checked; SINA and
     * any other platform fall into the empty else and share without a check.
     */
    fun shareImage(
        context: Activity,
        platform: SHARE_MEDIA,
        imgUrl: String,
        title: String = "",
        shareType: Int = ShareDefaultImgOp.DEFAULT.type,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        when (platform) {
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装微信客户端".toast()
                    return
                }
            }
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装QQ客户端".toast()
                    return
                }
                // The permission flag is reached only after the QQ install check passes, because a
                // missing client returns first.
                Tencent.setIsPermissionGranted(true)
            }
            else -> {
            }
        }
        // A GIF sent to WEIXIN alone goes out as a UMEmoji, and title is not attached. A GIF sent
        // to WEIXIN_CIRCLE takes the ordinary image path below.
        if (platform == SHARE_MEDIA.WEIXIN && imgUrl.isGif()) {
            val umEmoji = UMEmoji(context, imgUrl)
            ShareAction(context)
                .setPlatform(platform)
                .withMedia(umEmoji)
                .setCallback(object : UMShareListener {
                    // This listener repeats the shared pattern: loading is shown or dismissed only
                    // when the SDK reports WEIXIN_CIRCLE or SINA.
                    override fun onCancel(platform: SHARE_MEDIA) {
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            dismissLoadingBlock.invoke()
                        }
                    }

                    override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            dismissLoadingBlock.invoke()
                        }
                    }

                    override fun onResult(platform: SHARE_MEDIA) {
                        "分享成功".toast()
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            dismissLoadingBlock.invoke()
                        }
                    }

                    override fun onStart(platform: SHARE_MEDIA) {
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            showLoadingBlock.invoke()
                        }
                    }
                })
                .share()
        } else {
            // A blank imgUrl, such as "" or "  ", uses the default picture for shareType, and no
            // compression settings are applied to it. With the default shareType,
            // ShareDefaultImgOp.DEFAULT's picture is used.
            val image = if (imgUrl.isBlank()) {
                UMImage(context, ShareDefaultImgOp.imgOf(shareType))
            } else {
                // A non-blank URL is loaded by Umeng and scaled and converted to JPEG before
                // sending.
                UMImage(context, imgUrl).apply {
                    compressStyle = UMImage.CompressStyle.SCALE
                    compressFormat = Bitmap.CompressFormat.JPEG
                }
            }
            ShareAction(context)
                .setPlatform(platform)
                .withText(title)
                .withMedia(image)
                .setCallback(object : UMShareListener {
                    override fun onCancel(platform: SHARE_MEDIA) {
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            dismissLoadingBlock.invoke()
                        }
                    }

                    override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            dismissLoadingBlock.invoke()
                        }
                    }

                    override fun onResult(platform: SHARE_MEDIA) {
                        "分享成功".toast()
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            dismissLoadingBlock.invoke()
                        }
                    }

                    override fun onStart(platform: SHARE_MEDIA) {
                        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                            || platform == SHARE_MEDIA.SINA
                        ) {
                            showLoadingBlock.invoke()
                        }
                    }
                })
                .share()
        }
        // The report is sent after either the emoji branch or the image branch, again without
        // waiting for the share result.
        exeShareUpload()
    }

    /**
     * Shares a drawable resource. Only WEIXIN, WEIXIN_CIRCLE, QQ and QZONE are accepted.
     */
    fun shareImageResource(
        context: Activity,
        platform: SHARE_MEDIA,
        @DrawableRes res: Int,
        title: String = "",
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        when (platform) {
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装微信客户端".toast()
                    return
                }
            }
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> {
                if (!isInstallApp(context, platform)) {
                    "请先安装QQ客户端".toast()
                    return
                }
                Tencent.setIsPermissionGranted(true)
            }
            else -> {
                // Any other platform, SINA included, returns here silently: no toast, no share and
                // no upload report.
                return
            }
        }
        // The resource id is wrapped directly, with the same SCALE and JPEG settings as a bitmap.
        val image = UMImage(context, res)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.compressFormat = Bitmap.CompressFormat.JPEG
        ShareAction(context)
            .setPlatform(platform)
            .withText(title)
            .withMedia(image)
            .setCallback(object : UMShareListener {
                override fun onCancel(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    "分享成功".toast()
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onStart(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        showLoadingBlock.invoke()
                    }
                }
            })
            .share()
        // The report follows immediately after share(), as in the other image methods.
        exeShareUpload()
    }

    /**
     * Builds a mini-program card. Only WEIXIN and QQ actually share. WEIXIN_CIRCLE and QZONE pass
     * their install checks but then reach the final else of the platform switch and return without
     * sharing or reporting. Other platforms skip the install checks and end up there too.
     */
    fun shareMini(
        context: Activity,
        platform: SHARE_MEDIA,
        url: String,
        title: String,
        description: String,
        thumbUrl: String = "",
        type: H5ToAppPathOp,
        pathId: String = "",
        pathSecondaryId: String = "",
        shareType: Int = ShareDefaultImgOp.DEFAULT.type,
        mini: ShareMiniOp = ShareMiniOp.POST,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isInstallApp(context, platform)) {
                "请先安装微信客户端".toast()
                return
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (isInstallApp(context, platform)) {
                Tencent.setIsPermissionGranted(true)
            } else {
                "请先安装QQ客户端".toast()
                return
            }
        }
        // The order of these cases matters. The two detail types are matched before the
        // blank-pathId test, so they always append both ids, even when an id is blank. For
        // example, pathId "12" and pathSecondaryId "34" give type.path +
        // "reportId=12&blacklistId=34" for BLACK_LIST_DETAIL. Any other type with pathId "12"
        // gives type.path + "12", and with a blank pathId gives type.path alone.
        val path = when {
            type == H5ToAppPathOp.BLACK_LIST_DETAIL -> {
                type.path + "reportId=${pathId}&blacklistId=${pathSecondaryId}"
            }
            type == H5ToAppPathOp.COMPARE_DETAIL -> {
                type.path + "id1=${pathId}&id2=${pathSecondaryId}"
            }
            pathId.isNullOrBlank() -> {
                type.path
            }
            else -> {
                type.path + pathId
            }
        }
        // The thumbnail follows the same rule as shareImage. A blank thumbUrl uses the shareType
        // default with no compression settings, and a URL is scaled and converted to JPEG.
        val image = if (thumbUrl.isBlank()) {
            UMImage(context, ShareDefaultImgOp.imgOf(shareType))
        } else {
            UMImage(context, thumbUrl).apply {
                compressStyle = UMImage.CompressStyle.SCALE
                compressFormat = Bitmap.CompressFormat.JPEG
            }
        }
        when (platform) {
            // The WeChat card takes url in its constructor, and its userName comes from mini,
            // which defaults to ShareMiniOp.POST. path is the string built above.
            SHARE_MEDIA.WEIXIN -> {
                val m = UMMin(url).apply {
                    setThumb(image)
                    setTitle(title)
                    setDescription(description)
                    this.path = path
                    userName = mini.miniUserName
                }
                //分享
                ShareAction(context)
                    .withMedia(m)
                    .setPlatform(platform)
                    .setCallback(object : UMShareListener {
                        override fun onCancel(platform: SHARE_MEDIA) {
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                dismissLoadingBlock.invoke()
                            }
                        }

                        override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                dismissLoadingBlock.invoke()
                            }
                        }

                        override fun onResult(platform: SHARE_MEDIA) {
                            "分享成功".toast()
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                dismissLoadingBlock.invoke()
                            }
                        }

                        override fun onStart(platform: SHARE_MEDIA) {
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                showLoadingBlock.invoke()
                            }
                        }
                    })
                    .share()
                // The report is placed inside each sharing branch, so it is sent only when a card
                // was actually handed to the SDK.
                exeShareUpload()
            }
            // The QQ card uses a fixed miniAppId. The mini argument is not read in this branch, so
            // it affects only WeChat cards.
            SHARE_MEDIA.QQ -> {
                val m = UMQQMini(url).apply {
                    setThumb(image)
                    setTitle(title)
                    setDescription(description)
                    miniAppId = "YOUR_QQ_MINI_APP_ID"
                    this.path = path
                }
                //分享
                ShareAction(context)
                    .withMedia(m)
                    .setPlatform(platform)
                    .setCallback(object : UMShareListener {
                        override fun onCancel(platform: SHARE_MEDIA) {
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                dismissLoadingBlock.invoke()
                            }
                        }

                        override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                dismissLoadingBlock.invoke()
                            }
                        }

                        override fun onResult(platform: SHARE_MEDIA) {
                            "分享成功".toast()
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                dismissLoadingBlock.invoke()
                            }
                        }

                        override fun onStart(platform: SHARE_MEDIA) {
                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                                || platform == SHARE_MEDIA.SINA
                            ) {
                                showLoadingBlock.invoke()
                            }
                        }
                    })
                    .share()
                // Sent only for the QQ card, mirroring the WeChat branch.
                exeShareUpload()
            }
            else -> {
                // Every platform except WEIXIN and QQ ends here without sharing.
                return
            }
        }
    }

    /**
     * Shares plain text. Only WEIXIN, WEIXIN_CIRCLE, QQ and QZONE get past the checks; every other
     * platform returns silently. Unlike the other share methods, this one never calls
     * exeShareUpload.
     */
    fun shareText(
        context: Activity,
        platform: SHARE_MEDIA,
        text: String,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isInstallApp(context, platform)) {
                "请先安装微信客户端".toast()
                return
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (isInstallApp(context, platform)) {
                Tencent.setIsPermissionGranted(true)
            } else {
                "请先安装QQ客户端".toast()
                return
            }
        } else {
            return
        }
        // The text is the only content; no media object is attached.
        ShareAction(context)
            .setPlatform(platform)
            .withText(text)
            .setCallback(object : UMShareListener {
                override fun onCancel(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    "分享成功".toast()
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onStart(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        showLoadingBlock.invoke()
                    }
                }
            })
            .share()
    }

    /**
     * Shares a web link whose title, description and thumbnail fall back to defaults when blank.
     * Only WeChat and QQ targets are install-checked.
     */
    fun shareUrl(
        context: Activity,
        platform: SHARE_MEDIA,
        url: String,
        title: String,
        description: String,
        thumbUrl: String = "",
        shareType: Int = ShareDefaultImgOp.DEFAULT.type,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isInstallApp(context, platform)) {
                "请先安装微信客户端".toast()
                return
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (isInstallApp(context, platform)) {
                Tencent.setIsPermissionGranted(true)
            } else {
                "请先安装QQ客户端".toast()
                return
            }
        }
        // The URL check comes after the install checks. A missing client therefore still produces
        // its toast, while a blank url returns silently with no share and no report.
        if (url.isNullOrBlank()) return
        // The URL goes through dealUmShareUrl before being wrapped, so the link that is shared may
        // differ from the url argument.
        val web = UMWeb(dealUmShareUrl(url)).apply {
            // A blank title falls back to the app_name string and a blank description to
            // app_slogan, both taken from the base module's resources. For example, title "" and
            // description "x" produce the app name with "x".
            setTitle(title.ifBlank { context.getString(R.string.app_name) })
            setDescription(description.ifBlank { context.getString(R.string.app_slogan) })

            // A blank thumbUrl uses the shareType default picture; otherwise the remote image is
            // scaled and converted to JPEG, as in shareImage.
            val bit = if (thumbUrl.isBlank()) {
                UMImage(context, ShareDefaultImgOp.imgOf(shareType))
            } else {
                UMImage(context, thumbUrl).apply {
                    compressStyle = UMImage.CompressStyle.SCALE
                    compressFormat = Bitmap.CompressFormat.JPEG
                }
            }
            setThumb(bit)
        }
        ShareAction(context)
            .setPlatform(platform)//传入平台
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onCancel(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    "分享成功".toast()
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        dismissLoadingBlock.invoke()
                    }
                }

                override fun onStart(platform: SHARE_MEDIA) {
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                    ) {
                        showLoadingBlock.invoke()
                    }
                }
            })
            .share() //分享
        // Reported right after share() returns, as in the other methods, and reached only when url
        // is non-blank.
        exeShareUpload()
    }

}
