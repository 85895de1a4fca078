/*
 * Binds post cards in a two-column staggered list and sizes each card's media box from the w and h
 * query parameters on the first image URL. Every card gets a title, nickname, like count and
 * avatar; article posts first rebuild their image list from the HTML content. Content type 0 shows
 * an image box with a GIF badge. Any other type shows a video cover with play count and duration,
 * and tapping it goes through playVideo with a route to the video screen.
 */
package com.zalreren.common.ui.adapter

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalreren.common.transition.TransitionHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.visible
import de.hdodenhof.circleimageview.CircleImageView

/**
 * LoadMoreModule turns on the library's load-more support for this list.
 */
class StaggerChannelAdapter : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_stagger),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val imageRoot = holder.getView<RelativeLayout>(R.id.staggerImageRoot)
        val imageView = holder.getView<ImageView>(R.id.staggerIv)
        val imageGif = holder.getView<ImageView>(R.id.staggerGif)
        val avatarView = holder.getView<CircleImageView>(R.id.staggerAvatar)

        val videoRoot = holder.getView<RelativeLayout>(R.id.staggerVideoRoot)
        val videoView = holder.getView<ImageView>(R.id.staggerVideoCover)
        val videoLabel = holder.getView<ImageView>(R.id.staggerVideoPlay)
        val videoCount = holder.getView<TextView>(R.id.staggerVideoCount)
        val videoTime = holder.getView<TextView>(R.id.staggerVideoTime)

        holder.setText(R.id.staggerTitle, item.postTitle)
            .setText(R.id.staggerNickname, item.postUserNickname)
            .setText(R.id.staggerLike, item.postLikeCount.dealNum())

        ImageLoader.loadAvatar(context, item.postUserAvatar, avatarView)

        // For articles, postImage is overwritten on the bound item itself with
        // HtmlUtil.findHtmlImg(content, 3), so the item keeps this derived value.
        if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE){
            item.postImage = HtmlUtil.findHtmlImg(item.postContent,3)
        }

        // Only the first comma-separated entry is used for size, cover and the GIF check. An empty
        // postImage splits into one empty entry, so imgs[0] always exists.
        val imgs = item.postImage.split(",")
        // The decoded first URL is parsed so that its w, h and duration query parameters can be
        // read.
        val uri = Uri.parse(imgs[0].decodeImgUrl())
        // A missing w or h becomes "0", which sends layout to the fixed-ratio fallback below.
        var w = uri.getQueryParameter("w") ?: "0"
        var h = uri.getQueryParameter("h") ?: "0"
        // Target card width is half the screen minus 12dp; for example, 1080px with 12dp equal to
        // 36px gives 504px.
        val newW = screenWidth / 2 - 12.dp2pxToInt
        val params: ViewGroup.LayoutParams = imageRoot.layoutParams
        val videoParams: ViewGroup.LayoutParams = videoRoot.layoutParams

        // Only 0 counts as an image post; every other content type takes the video branch.
        if (item.postContentType == 0) {
            imageRoot.visible()
            imageView.visible()
            videoRoot.gone()

            // Both sizes known: landscape (w > h after truncation to Int) gets a 16:9 height, and
            // anything else, including square, gets a 3:4 portrait height.
            if (w != "0" && h != "0") {
                //w字符串转float再转int
                if (w.toFloat().toInt() > h.toFloat().toInt()) {
                    //横屏
                    val height = (newW / 16) * 9
                    // The division runs before the multiplication, so newW 504 gives 504 / 16 = 31
                    // and a height of 279. The root and the image view both get this height.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = height
                    imageRoot.layoutParams = params
                    val imageParams = imageView.layoutParams
                    imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    imageParams.height = height
                    imageView.layoutParams = imageParams
                } else {
                    //竖屏
                    val height = (newW / 3) * 4
                    // With newW 504 this is 168 * 4 = 672px tall.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = height
                    imageRoot.layoutParams = params
                    val imageParams = imageView.layoutParams
                    imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    imageParams.height = height
                    imageView.layoutParams = imageParams
                }
                ImageLoader.loadCenterCrop(context, imgs[0], imageView)
            } else {
                //宽高为0的时候
                val height = (newW * 0.6).toInt()
                // With no size, the box falls back to 0.6 of the card width; for example, 504
                // gives 302px.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = height
                imageRoot.layoutParams = params
                val imageParams = imageView.layoutParams
                imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageParams.height = height
                imageView.layoutParams = imageParams
                // A blank first entry, as when a post has no images, shows the default channel
                // background instead of loading anything.
                if (imgs[0].isNotBlank()) {
                    ImageLoader.loadCenterCrop(context, imgs[0], imageView)
                }else {
                    imageView.setImageResource(R.mipmap.bg_default_channel)
                }
            }
            // The badge is set in both cases so a reused view never keeps a stale GIF mark.
            if(imgs[0].isGif()){
                imageGif.visible()
            }else{
                imageGif.gone()
            }

        } else {
            //视频的情况
            videoRoot.visible()
            imageRoot.gone()

            // Duration comes from the same first URL; a missing parameter gives an empty string
            // and hence an empty time label.
            val videoDuration = uri.getQueryParameter("duration") ?: ""

            // Audit status "0" hides the play icon, play count and duration; any other value shows
            // all three.
            if (item.postAuditStatus == "0"){
                videoLabel.gone()
                videoCount.gone()
                videoTime.gone()
            }else{
                videoLabel.visible()
                videoCount.visible()
                videoCount.text = item.postPageViews.dealNum() + "次播放"
                videoTime.visible()
                videoTime.text =
                    if (videoDuration.isNotBlank())
                        // Duration is multiplied by 1000 before formatMs, so it is read as
                        // seconds; for example, 75 becomes 75000 ms. A non-numeric value makes
                        // toLong throw.
                        TimeConvertUtil.formatMs(videoDuration.toLong() * 1000) else ""
            }

            // Same sizing rule as the image branch, applied to the video root and the cover view.
            if (w != "0" && h != "0") {
                //w字符串转float再转int
                if (w.toFloat().toInt() > h.toFloat().toInt()) {
                    //横屏
                    val height = (newW / 16) * 9
                    videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoParams.height = height
                    videoRoot.layoutParams = videoParams
                    val coverParams = videoView.layoutParams
                    coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    coverParams.height = height
                    videoView.layoutParams = coverParams
                } else {
                    //竖屏
                    val height = (newW / 3) * 4
                    videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoParams.height = height
                    videoRoot.layoutParams = videoParams
                    val coverParams = videoView.layoutParams
                    coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    coverParams.height = height
                    videoView.layoutParams = coverParams
                }
                ImageLoader.loadCenterCrop(context, imgs[0], videoView)
            } else {
                //宽高为0的时候
                val height = (newW * 0.6).toInt()
                videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                videoParams.height = height
                videoRoot.layoutParams = videoParams
                val coverParams = videoView.layoutParams
                coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                coverParams.height = height
                videoView.layoutParams = coverParams
                // With no size, the cover is never loaded from the URL and always shows the
                // default background.
                videoView.setImageResource(R.mipmap.bg_default_channel)
            }

            // playVideo receives the content type, the audit status and a lambda. The lambda
            // routes to /common/videoPlay with the cover's source view params for the transition
            // and a PostDetailBean holding only postId and postType.
            videoRoot.setOnClickListener {
                playVideo(item.postContentType.toString(), item.postAuditStatus, {
                    //播放视频
                    ARouter.getInstance().build("/common/videoPlay")
                        .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(videoRoot))
                        .withSerializable(
                            "articleDetail", PostDetailBean(
                                postId = item.postId,
                                postType = item.postType
                            )
                        )
                        .navigation(context)
                })
            }

        }

        // Set after both branches, so the avatar always targets this item's author, whatever the
        // post type.
        avatarView.setOnClickListener(PersonClickListener(item))

    }
}
