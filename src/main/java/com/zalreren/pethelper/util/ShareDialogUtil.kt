/*
 * Opens the app's share dialogs for images, bitmaps, posts, web pages and health content. Each
 * method wraps its arguments in an anonymous ShareOperate whose overrides map a platform button to
 * a ShareUtil call with a SHARE_MEDIA target. It then hands that object to a dialog fragment and
 * shows it through the activity's supportFragmentManager under a fixed tag. The object keeps no
 * state of its own: every override reads only the values captured from the call that built it. The
 * show and dismiss loading callbacks are passed unchanged to ShareUtil, which decides when to run
 * them.
 */
package com.zalreren.pethelper.util

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.base.R
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.op.ShareMiniOp
import com.zalreren.pethelper.track.TrackShare
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.CommonPostShareDialog
import com.zalreren.pethelper.view.popWindow.H5ShareDialog
import com.zalreren.pethelper.view.popWindow.ShareHealthDialog
import com.zalreren.pethelper.view.popWindow.ShareImageDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate

/**
 * Stateless singleton, so each share method builds and shows a fresh dialog on every call.
 */
object ShareDialogUtil {

    /**
     *图片分享
     *@param imageUrl 分享图片url
     */
    fun imageShare(
        activity: FragmentActivity,
        imageUrl: String,
        isFromSystem: Boolean = false,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        // Overrides only the buttons the image dialog offers; every platform receives the same
        // imageUrl and the caller's loading callbacks.
        val shareOperate = object : ShareOperate() {
            override fun shareWX() {
                ShareUtil.shareImage(
                    activity, SHARE_MEDIA.WEIXIN, imageUrl,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
            }

            override fun shareFriendCircle() {
                ShareUtil.shareImage(
                    activity,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    imageUrl,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
            }

            override fun shareQQ() {
                ShareUtil.shareImage(
                    activity, SHARE_MEDIA.QQ, imageUrl,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
            }

            override fun shareQzone() {
                ShareUtil.shareImage(
                    activity, SHARE_MEDIA.QZONE, imageUrl,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
            }

            override fun shareWb() {
                ShareUtil.shareImage(
                    activity, SHARE_MEDIA.SINA, imageUrl,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
            }

            override fun saveImage() {
                // Saving goes through ImageUtil instead of ShareUtil, and isFromSystem is passed
                // along only here, not to any share target.
                ImageUtil.saveImgToAlbum(activity, imageUrl, isFromSystem)
            }

            // Left empty, so a status change reported by the dialog has no effect on this share
            // flow.
            override fun closeOrOpen(status: Int) {

            }
        }
        // The operate object must be set before show, because the dialog calls back into it when a
        // button is tapped.
        ShareImageDialog.newInstance().setIShareImageOperate(shareOperate)
            .show(activity.supportFragmentManager, "ShareImageDialog")
    }

    /**
     * 动态-文章分享
     */
    fun postShare(
        activity: FragmentActivity,
        url: String,
        title: String,
        description: String = "",
        thumbUrl: String = "",
        type: H5ToAppPathOp? = null,
        pathId: String = "",
        postEntity: PostDetailBean? = null,
        isFromSystem: Boolean = false,
        shareType: Int = ShareDefaultImgOp.POST.type,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        // Unlike the other methods, this passes isFromSystem to the dialog itself rather than to a
        // save call.
        CommonPostShareDialog.newInstance()
            .setFromSystem(isFromSystem)
            .setShare(object : ShareOperate() {
                override fun shareQQ() {
                    ShareUtil.shareUrl(
                        activity,
                        SHARE_MEDIA.QQ,
                        url, title, description, thumbUrl, shareType,
                        showLoadingBlock, dismissLoadingBlock
                    )
                }

                override fun shareWX() {
                    // WeChat gets a mini-program card built from type and pathId, while Moments,
                    // QQ and Qzone get a plain link card for the same url.
                    ShareUtil.shareMini(
                        activity,
                        SHARE_MEDIA.WEIXIN,
                        url, title, description, thumbUrl, type!!, pathId, shareType = shareType,
                        showLoadingBlock = showLoadingBlock,
                        dismissLoadingBlock = dismissLoadingBlock
                    )
                }

                override fun shareFriendCircle() {
                    ShareUtil.shareUrl(
                        activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, description, thumbUrl,
                        shareType, showLoadingBlock, dismissLoadingBlock
                    )
                }

                override fun shareWb() {
                    // Weibo gets an image share: thumbUrl is the picture, and the text is derived
                    // from url by DealSinaContentUtil.shareArt instead of using title or
                    // description.
                    ShareUtil.shareImage(
                        activity, SHARE_MEDIA.SINA, thumbUrl,
                        title = DealSinaContentUtil.shareArt(url),
                        shareType = shareType,
                        showLoadingBlock = showLoadingBlock,
                        dismissLoadingBlock = dismissLoadingBlock
                    )
                }

                override fun shareQzone() {
                    ShareUtil.shareUrl(
                        activity,
                        SHARE_MEDIA.QQ,
                        url, title, description, thumbUrl,
                        shareType,
                        showLoadingBlock, dismissLoadingBlock
                    )
                }

                override fun repost() {
                    // With no postEntity the repost button does nothing; otherwise the bean
                    // travels as a Serializable extra under the key "postEntity" to the
                    // /publish/repost route.
                    if (postEntity != null) {
                        ARouter.getInstance().build("/publish/repost")
                            .withSerializable("postEntity", postEntity).navigation()
                    }
                }
            })
            .show(activity.supportFragmentManager, "CommonPostShareDialog")
    }

    /**
     * Shares a web page, choosing a mini-program card or a plain link for WeChat depending on
     * whether type is given. The defaults are DEFAULT for shareType and POST for mini. trackShare
     * defaults to an anonymous TrackShare with no overrides, so each tracking call runs the base
     * class behaviour.
     */
    fun h5Share(
        activity: FragmentActivity,
        url: String,
        title: String,
        description: String = "",
        thumbUrl: String = "",
        type: H5ToAppPathOp? = null,
        pathId: String = "",
        pathSecondaryId: String = "",
        shareType: Int = ShareDefaultImgOp.DEFAULT.type,
        isFood: Boolean = false,
        mini: ShareMiniOp = ShareMiniOp.POST,
        trackShare: TrackShare = object : TrackShare() {},
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        // setFood receives isFood before the share object is attached; the two setters return the
        // dialog, so they chain straight into show.
        H5ShareDialog.newInstance().setFood(isFood).setShare(object : ShareOperate() {
            override fun correction() {
                // The feedback route is opened inside loginOperate's block rather than called
                // directly.
                loginOperate {
                    ARouterUtil.startActivity("/common/feedback")
                }
            }

            override fun shareLink() {
                // A null or blank url makes the copy button silently do nothing: no clipboard
                // write and no toast.
                if (!url.isNullOrBlank()) {
                    ClipboardUtil.copyText(activity, url)
                    toast(activity.getString(R.string.line_copy_suc))
                }
            }

            override fun shareWX() {
                // A non-null type selects shareMini, which also passes pathSecondaryId and mini.
                // With type left at its null default, WeChat falls back to the same link share
                // that the other platforms use.
                if (type != null) {
                    ShareUtil.shareMini(
                        activity, SHARE_MEDIA.WEIXIN,
                        url, title, description, thumbUrl, type, pathId, pathSecondaryId,
                        shareType, mini, showLoadingBlock, dismissLoadingBlock
                    )
                } else {
                    ShareUtil.shareUrl(
                        activity, SHARE_MEDIA.WEIXIN,
                        url, title, description, thumbUrl, shareType,
                        showLoadingBlock, dismissLoadingBlock
                    )
                }
                // Tracking is called in sequence after the ShareUtil call in the same override,
                // with no check of that call's outcome; the other platforms below follow the same
                // order.
                trackShare.shareWX()
            }

            override fun shareFriendCircle() {
                ShareUtil.shareUrl(
                    activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, description, thumbUrl,
                    shareType, showLoadingBlock, dismissLoadingBlock
                )
                trackShare.shareFriendCircle()
            }

            override fun shareQQ() {
                ShareUtil.shareUrl(
                    activity, SHARE_MEDIA.QQ, url, title, description, thumbUrl,
                    shareType, showLoadingBlock, dismissLoadingBlock
                )
                trackShare.shareQQ()
            }

            override fun shareQzone() {
                ShareUtil.shareUrl(
                    activity, SHARE_MEDIA.QZONE, url, title, description, thumbUrl,
                    shareType, showLoadingBlock, dismissLoadingBlock
                )
                trackShare.shareQzone()
            }

            override fun shareWb() {
                ShareUtil.shareUrl(
                    activity, SHARE_MEDIA.SINA, url, title, description, thumbUrl,
                    shareType, showLoadingBlock, dismissLoadingBlock
                )
                trackShare.shareWb()
            }
        }).show(activity.supportFragmentManager, "H5ShareDialog")
    }

    /**
     * Shares an in-memory Bitmap instead of a URL, reusing the image dialog from imageShare with
     * tracking added to each platform button.
     */
    fun bitmapShare(
        activity: FragmentActivity,
        bitmap: Bitmap,
        trackShare: TrackShare = object : TrackShare() {},
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        // Every platform override sends the same bitmap through ShareUtil.shareBitmap and then
        // calls the matching TrackShare method.
        val shareOperate = object : ShareOperate() {
            override fun shareWX() {
                ShareUtil.shareBitmap(
                    activity, SHARE_MEDIA.WEIXIN, bitmap,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
                trackShare.shareWX()
            }

            override fun shareFriendCircle() {
                ShareUtil.shareBitmap(
                    activity,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    bitmap,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
                trackShare.shareFriendCircle()
            }

            override fun shareQQ() {
                ShareUtil.shareBitmap(
                    activity, SHARE_MEDIA.QQ, bitmap,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
                trackShare.shareQQ()
            }

            override fun shareQzone() {
                ShareUtil.shareBitmap(
                    activity, SHARE_MEDIA.QZONE, bitmap,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
                trackShare.shareQzone()
            }

            override fun shareWb() {
                ShareUtil.shareBitmap(
                    activity, SHARE_MEDIA.SINA, bitmap,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
                trackShare.shareWb()
            }

            override fun saveImage() {
                // Saving calls ImageUtil.saveBitmapImage with the bitmap itself and records no
                // tracking event.
                ImageUtil.saveBitmapImage(activity, bitmap)
            }

            override fun closeOrOpen(status: Int) {

            }
        }
        // The dialog is shown only while the activity is not finishing; otherwise the call returns
        // and the operate object built above is never used.
        if (!activity.isFinishing) {
            ShareImageDialog.newInstance().setIShareImageOperate(shareOperate)
                .show(activity.supportFragmentManager, "ShareImageDialog")
        }
    }

    /**
     * Shares health content. type defaults to HEALTH_DETAIL and is non-nullable, so the WeChat
     * button always builds a mini-program card. createPoster is supplied by the caller and runs
     * when the dialog's poster button is tapped.
     */
    fun healthShare(
        activity: FragmentActivity,
        url: String,
        title: String,
        pathId: String = "",
        description: String = "",
        thumbUrl: String = "",
        type: H5ToAppPathOp = H5ToAppPathOp.HEALTH_DETAIL,
        shareType: Int = ShareDefaultImgOp.HEALTH.type,
        createPoster: () -> Unit,
        showLoadingBlock: () -> Unit,
        dismissLoadingBlock: () -> Unit
    ) {
        ShareHealthDialog.newInstance().setIShareImageOperate(object : ShareOperate() {
            override fun shareWX() {
                // mini is fixed to ShareMiniOp.DISABLE here, whereas h5Share passes the caller's
                // mini value, which defaults to POST.
                ShareUtil.shareMini(
                    activity, SHARE_MEDIA.WEIXIN, url, title, description, thumbUrl, type,
                    pathId,
                    shareType = shareType, mini = ShareMiniOp.DISABLE,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
            }

            override fun shareFriendCircle() {
                ShareUtil.shareUrl(
                    activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, description, thumbUrl,
                    shareType, showLoadingBlock, dismissLoadingBlock
                )
            }

            override fun shareQQ() {
                ShareUtil.shareUrl(
                    activity, SHARE_MEDIA.QQ, url, title, description, thumbUrl,
                    shareType, showLoadingBlock, dismissLoadingBlock
                )
            }

            override fun shareQzone() {
                ShareUtil.shareUrl(
                    activity, SHARE_MEDIA.QQ, url, title, description, thumbUrl,
                    shareType, showLoadingBlock, dismissLoadingBlock
                )
            }

            override fun shareWb() {
                // As in postShare, Weibo receives thumbUrl as an image, but its text is the raw
                // title rather than text derived from url.
                ShareUtil.shareImage(
                    activity, SHARE_MEDIA.SINA, thumbUrl, title
                    , shareType = shareType,
                    showLoadingBlock = showLoadingBlock,
                    dismissLoadingBlock = dismissLoadingBlock
                )
            }

            override fun createPoster() {
                // Delegates straight to the caller's lambda; this method adds no loading handling
                // or tracking around poster creation.
                createPoster.invoke()
            }
        }).show(activity.supportFragmentManager, "ShareHealthDialog")
    }

}
