/*
 * Binds each PostDetailBean into a staggered-grid card, showing either an image block or a video
 * block depending on postContentType. The media area is sized from the w and h query parameters of
 * the first comma-separated image URL, measured against a column width of half the screen minus
 * 12dp. Holders are recycled, so every branch rewrites visibility and layout heights rather than
 * relying on defaults. Tapping a video card routes to "/common/videoPlay", and tapping the avatar
 * opens the user page only when isPerson is true. LoadMoreModule lets the hosting list attach
 * paging to this adapter.
 */
package com.zalreren.discover.ui.adapter

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.discover.R
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.visible
import de.hdodenhof.circleimageview.CircleImageView
import com.zalreren.common.transition.TransitionHelper

/**
 * 描述　: 笔记列表适配器
 */
class NoteAdapter(private val isPerson: Boolean) : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_stagger), LoadMoreModule {
    /**
     * BaseQuickAdapter calls this for every bound position, and the holder may still carry the
     * previous item's sizes and visibility, so each state below is set explicitly.
     */
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val imageRoot = holder.getView<RelativeLayout>(R.id.staggerImageRoot)
        val image = holder.getView<ImageView>(R.id.staggerIv)
        val gif = holder.getView<ImageView>(R.id.staggerGif)
        val avatar = holder.getView<CircleImageView>(R.id.staggerAvatar)
        // 缩略图root
        val videoRoot = holder.getView<RelativeLayout>(R.id.staggerVideoRoot)
        // 缩略图
        val videoCover = holder.getView<ImageView>(R.id.staggerVideoCover)
        // 播放
        val videoPlay = holder.getView<ImageView>(R.id.staggerVideoPlay)
        // 次数
        val videoCount = holder.getView<TextView>(R.id.staggerVideoCount)
        val videoTime = holder.getView<TextView>(R.id.staggerVideoTime)
        holder.setText(R.id.staggerTitle, item.postTitle)
        holder.setText(R.id.staggerNickname, item.postUserNickname)
        holder.setText(R.id.staggerLike, item.postLikeCount.dealNum())

        ImageLoader.loadAvatar(context, item.postUserAvatar, avatar)
        // Only the first entry drives sizing, the cover and the gif check. An empty postImage
        // still splits into one empty element, so list[0] always exists.
        val list = item.postImage.split(",")
        val uri = Uri.parse(decodeImgUrl(list[0]))
        // A missing w or h falls back to "0", which selects the fixed 0.6 height branch below.
        val w = uri.getQueryParameter("w") ?: "0"
        val h = uri.getQueryParameter("h") ?: "0"
        // Column width in px, for example 1080 - 36 = 504 on a 1080px screen at density 3, since
        // 12dp becomes 36px there.
        val imageW = screenWidth / 2 - (2 * 6).getDp2pxToInt()
        val relativeLayoutParams = imageRoot.layoutParams
        val videoLayoutParams = videoRoot.layoutParams
        // Content type 0 takes the image layout. Any other value takes the video layout.
        if (item.postContentType == 0) {
            imageRoot.visible()
            videoRoot.gone()
            if (item.postImage.isNotEmpty()) {
                image.visible()
                when {
                    // Unknown size: with imageW 504, the height is (504 * 0.6).toInt() = 302.
                    w == "0" || h == "0" -> {
                        val imgH = (imageW * 0.6).toInt()
                        relativeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        relativeLayoutParams.height = imgH
                        imageRoot.layoutParams = relativeLayoutParams
                        val guideLayoutParams = image.layoutParams
                        guideLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        guideLayoutParams.height = imgH
                        image.layoutParams = guideLayoutParams
                    }
                    // Values are parsed as floats and then truncated, so "1080.0" also works.
                    // Wider-than-tall images get 16:9, while square or taller images fall to the
                    // 3:4 branch.
                    w.toFloat().toInt() > h.toFloat().toInt() -> {
                        // 显示16:9比例
                        val imageH = imageW / 16 * 9
                        relativeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        relativeLayoutParams.height = imageH
                        imageRoot.layoutParams = relativeLayoutParams

                        val guideLayoutParams = image.layoutParams
                        guideLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        guideLayoutParams.height = imageH
                        image.layoutParams = guideLayoutParams
                    }
                    else -> {
                        // 显示3:4比例
                        val imageH = imageW / 3 * 4
                        relativeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        relativeLayoutParams.height = imageH
                        imageRoot.layoutParams = relativeLayoutParams

                        val guideLayoutParams = image.layoutParams
                        guideLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        guideLayoutParams.height = imageH
                        image.layoutParams = guideLayoutParams
                    }
                }
                ImageLoader.loadCenterCrop(context, list[0], image)
                // The gif badge must be hidden again here, or a recycled holder would keep it from
                // an earlier gif item.
                if (isGif(list[0])) gif.visible() else gif.gone()
            } else {
                // With no images the block collapses to WRAP_CONTENT, so the card shrinks to its
                // text.
                image.gone(); gif.gone()
                relativeLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                imageRoot.layoutParams = relativeLayoutParams
            }
        } else {
            videoRoot.visible()
            imageRoot.gone()
            // The duration is read as whole seconds and multiplied by 1000 before formatMs.
            val duration = uri.getQueryParameter("duration") ?: ""
            // Audit status "0" hides the play overlay, the play count and the duration. Other
            // values show all three.
            if (item.postAuditStatus == "0") {
                videoPlay.gone()
                videoCount.gone()
                videoTime.gone()
            } else {
                videoPlay.visible()
                videoCount.visible()
                videoCount.text = "${item.postPageViews.dealNum()}次播放"
                videoTime.visible()
                videoTime.text =
                    if (duration.isNotBlank()) TimeConvertUtil.formatMs(duration.toLong() * 1000) else ""
            }
            when {
                // Same three sizing rules as the image branch, applied to the video container and
                // its cover.
                w == "0" || h == "0" -> {
                    val imgH = (imageW * 0.6).toInt()
                    videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoLayoutParams.height = imgH
                    videoRoot.layoutParams = videoLayoutParams

                    val guideLayoutParams = videoCover.layoutParams
                    guideLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    guideLayoutParams.height = imgH
                    videoCover.layoutParams = guideLayoutParams
                }
                w.toFloat().toInt() > h.toFloat().toInt() -> {
                    // 显示16:9比例
                    val imgH = imageW / 16 * 9
                    videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoLayoutParams.height = imgH
                    videoRoot.layoutParams = videoLayoutParams

                    val guideLayoutParams = videoCover.layoutParams
                    guideLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    guideLayoutParams.height = imgH
                    videoCover.layoutParams = guideLayoutParams
                }
                else -> {
                    // 显示3:4比例
                    val imgH = imageW / 3 * 4
                    videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoLayoutParams.height = imgH
                    videoRoot.layoutParams = videoLayoutParams

                    val guideLayoutParams = videoCover.layoutParams
                    guideLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    guideLayoutParams.height = imgH
                    videoCover.layoutParams = guideLayoutParams
                }
            }
            ImageLoader.loadCenterCrop(context, list[0], videoCover)
            // The listener is re-set on every bind so the lambda captures the current item, not a
            // recycled one.
            videoRoot.setOnClickListener {
                playVideo(item.postContentType.toString(), item.postAuditStatus, {
                    ARouter.getInstance()
                            .build("/common/videoPlay")
                            .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(videoRoot))
                            .withSerializable("articleDetail", PostDetailBean(
                                postId = item.postId,
                                postType = item.postType
                            ))
                            .navigation(context)
                })
            }
        }
        // The listener is attached in every case, but it navigates only when the adapter was built
        // with isPerson true.
        avatar.setOnClickListener {
            if(isPerson){
                ARouterUtil.goToPerson(item.postUserId, item.postUserNickname)
            }
        }
    }
}
