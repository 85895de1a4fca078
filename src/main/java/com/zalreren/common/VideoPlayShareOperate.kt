/*
 * Runs the share-menu actions for the post shown in a VideoPlayActivity. It sends the post to
 * WeChat, WeChat Moments, QQ, Qzone or Sina Weibo, copies its link, or routes to the report and
 * poster screens. Every action reads activity.postDetail() again when it runs. The share actions
 * dereference it with !!, so they need a loaded detail.
 */
package com.zalreren.common

import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.ShareOperate

/**
 * Holds the activity rather than a detail object, so each action uses whatever postDetail()
 * returns when the user picks it.
 */
class VideoPlayShareOperate(private val activity: VideoPlayActivity) :
    ShareOperate() {

    override fun shareLink() {
        // Copying and the toast are skipped entirely when the web URL counts as null or blank.
        if (!activity.postDetail()!!.postWebUrl.isNullOrBlank()) {
            ClipboardUtil.copyText(activity, activity.postDetail()!!.postWebUrl)
            toast(activity.getString(R.string.line_copy_suc))
        }
    }

    override fun shareWX() {
        // This when is an expression with no else, so it must cover every value PublishOp.typeOf
        // can return. Each post type picks its matching detail path for the mini-program.
        val op = when (PublishOp.typeOf(activity.postDetail()!!.postType)) {
            PublishOp.DYNAMIC -> H5ToAppPathOp.TWEET_DETAIL
            PublishOp.TIPS -> H5ToAppPathOp.ART_DETAIL
            PublishOp.NOTE -> H5ToAppPathOp.NOTE_DETAIL
            PublishOp.QUESTION -> H5ToAppPathOp.QA_DETAIL
        }
        // WeChat uses a mini-program share that carries the post id and the detail path. Unlike
        // the link shares, the content here first goes through HtmlUtil.replaceHtmlFlag.
        ShareUtil.shareMini(
            activity,
            SHARE_MEDIA.WEIXIN,
            activity.postDetail()!!.postWebUrl,
            activity.postDetail()!!.postTitle,
            HtmlUtil.replaceHtmlFlag(activity.postDetail()!!.postContent),
            activity.postDetail()!!.postImage.dealShareImg(),
            op,
            activity.postDetail()!!.postId,
            miniShareListener = shareWXListener1(),
            miniShareFailureListener = shareWXListener2()
        )
    }

    override fun shareFriendCircle() {
        // Moments, QQ and Qzone share the same link card with the raw postContent. Only the
        // platform and the listeners differ.
        ShareUtil.shareUrl(
            activity,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            activity.postDetail()!!.postWebUrl,
            activity.postDetail()!!.postTitle,
            activity.postDetail()!!.postContent,
            activity.postDetail()!!.postImage.dealShareImg(),
            shareListener1 = shareFriendCircleListener1(),
            shareListener2 = shareFriendCircleListener2()
        )
    }

    override fun shareQQ() {
        ShareUtil.shareUrl(
            activity,
            SHARE_MEDIA.QQ,
            activity.postDetail()!!.postWebUrl,
            activity.postDetail()!!.postTitle,
            activity.postDetail()!!.postContent,
            activity.postDetail()!!.postImage.dealShareImg(),
            shareListener1 = shareQQListener1(),
            shareListener2 = shareQQListener2()
        )
    }

    override fun shareWb() {
        // Weibo shares an image plus text built by DealSinaContentUtil from the web URL. The title
        // and content are not passed.
        ShareUtil.shareImage(
            activity, SHARE_MEDIA.SINA,
            activity.postDetail()!!.postImage.dealShareImg(),
            when (PublishOp.typeOf(activity.postDetail()!!.postType)) {
                PublishOp.DYNAMIC -> {
                    DealSinaContentUtil.shareDynamic(loc = activity.postDetail()!!.postWebUrl)
                }
                PublishOp.TIPS -> {
                    DealSinaContentUtil.shareArt(loc = activity.postDetail()!!.postWebUrl)
                }
                PublishOp.NOTE -> {
                    DealSinaContentUtil.shareNote(loc = activity.postDetail()!!.postWebUrl)
                }
                PublishOp.QUESTION -> {
                    DealSinaContentUtil.shareQuestion(loc = activity.postDetail()!!.postWebUrl)
                }
            },
            shareListener1 = shareWbListener1(),
            shareListener2 = shareWbListener2()
        )
    }

    override fun shareQzone() {
        ShareUtil.shareUrl(
            activity,
            SHARE_MEDIA.QZONE,
            activity.postDetail()!!.postWebUrl,
            activity.postDetail()!!.postTitle,
            activity.postDetail()!!.postContent,
            activity.postDetail()!!.postImage.dealShareImg(),
            shareListener1 = shareQzoneListener1(),
            shareListener2 = shareQzoneListener2()
        )
    }

    override fun report() {
        // Unlike the share actions, a null detail is tolerated here, and nothing is opened.
        activity.postDetail()?.run {
            ARouter.getInstance()
                .build("/common/report")
                .withString("reportTargetId", this.postId)
                .withString("reportTargetType", ReportTypeOp.typeOf(this.postType).typeId)
                .navigation()
        }
    }

    override fun createPoster() {
        // Passes the whole detail as a Serializable extra, as returned at the moment of the tap.
        ARouter.getInstance()
            .build("/common/sharePoster")
            .withSerializable("articleDetail", activity.postDetail())
            .navigation()
    }

}
