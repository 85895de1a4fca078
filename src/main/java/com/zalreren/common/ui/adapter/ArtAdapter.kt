/*
 * Binds each post Record to an item_art row in a BaseQuickAdapter list. convert fills in the time,
 * device, counts and author, builds a title with a tappable topic prefix, and shows the cover
 * image with either the video overlay or a gif badge. updateLikeStatus changes a record's like
 * flag and count in place and then rebinds that row through convert. Taps on the like and report
 * areas are handed to the adapter's child-click listener, and avatar taps open the author's
 * profile.
 */
package com.zalreren.common.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.common.entity.PostBean.Record
import com.zalreren.pethelper.app.dealDevice
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.isGif
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.setVisible
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.CustomTextView
import de.hdodenhof.circleimageview.CircleImageView

class ArtAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_art) {

    /**
     * A likeStatus of 0 means unliked: the count drops by one but never goes below zero (5 becomes
     * 4, 0 stays 0). Any other value adds one. The position must be a valid index into mData.
     */
    fun updateLikeStatus(position: Int, likeStatus: Int) {
        mData[position].isLike = likeStatus
        if (mData[position].isLike == 0) {
            if (mData[position].postLikeCount < 1) {
                mData[position].postLikeCount = 0
            } else {
                mData[position].postLikeCount -= 1
            }
        } else {
            mData[position].postLikeCount += 1
        }
        // Rebinding runs convert again, so the like icon and the like count refresh together.
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: Record) {
        val creatorLl = helper.getView<LinearLayout>(R.id.creatorLl)
        val creatorTv = helper.getView<TextView>(R.id.creatorTv)
        val artAvatar = helper.getView<CircleImageView>(R.id.artAvatar)
        val artContent = helper.getView<TextView>(R.id.artTitle)
        val artImg = helper.getView<ImageView>(R.id.artImg)
        val artLikeImg = helper.getView<ImageView>(R.id.artLikeImg)
        val videoIv1 = helper.getView<ImageView>(R.id.videoIv1)
        val videoIv2 = helper.getView<ImageView>(R.id.videoIv2)
        val gif = helper.getView<ImageView>(R.id.gif)
        helper.setText(R.id.artTime, TimeConvertUtil.convertBeforeTime(item.createTime))
        helper.setText(R.id.artDevice, dealDevice(item.postSource))
        helper.setText(R.id.artLike, dealNum(item.postLikeCount))
        helper.setText(R.id.artComment, dealNum(item.postCommentCount))
        helper.setText(R.id.artLook, dealNum(item.postPageViews))
        helper.setText(R.id.artNickname, item.postUserNickname)
        ImageLoader.loadAvatar(mContext, item.postUserAvatar, artAvatar)
        // The displayed text is the optional "#topic# " prefix followed by the title, or by the
        // content when the title is blank. For example, topic "cats", empty title and content "hi"
        // give "#cats# hi". The prefix is also passed on its own, with colorPrimary, alongside one
        // lambda that opens the topic and one that opens the post.
        CustomTextView(mContext, artContent,
                "",
                "${if (item.topicTitle.isNotBlank()) "#${item.topicTitle}# " else ""}${if (item.postTitle.isNotBlank()) item.postTitle else item.postContent}",
                if (item.topicTitle.isNotBlank()) "#${item.topicTitle}# " else "",
                R.color.colorPrimary,
                {
                    ARouter.getInstance()
                            .build("/discover/topicDetail")
                            .withString("topicId", item.postTopicId)
                            .navigation()
                },
                {
                    // The detail route depends on the post's type, so each kind of post opens its
                    // own detail screen.
                    val pathDetail = PublishOp.typeOf(item.postType).detailPath
                    ARouter.getInstance().build(pathDetail)
                            .withString("postId", item.postId).navigation()
                }).transform()
        // The creator badge is shown only when isCreator has non-blank text.
        creatorLl.setVisible(!item.isCreator.isNullOrBlank())
        creatorTv.text = item.isCreator
        if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE) {
            // This overwrites postImage on the record itself with the image that HtmlUtil finds in
            // the HTML content, so the cover logic below uses it.
            item.postImage = HtmlUtil.findHtmlImg(item.postContent)
        }
        // Only 0 shows the un-praised icon; any other value shows the praised icon.
        if (item.isLike == 0) {
            artLikeImg.setImageResource(R.mipmap.ic_un_praise)
        } else {
            artLikeImg.setImageResource(R.mipmap.ic_praise)
        }
        if (item.postImage.isNotEmpty()) {
            artImg.visible()
            // postImage is a comma-separated list, and only the first entry is used as the cover.
            val imgArr = item.postImage.split(",")
            if (imgArr.isNotEmpty()) {
                ImageLoader.loadCorner(mContext, imgArr[0], artImg, mContext.dp2px(4))
                // postContentType 1 shows the videoIv1/videoIv2 overlay and hides the gif badge.
                if (item.postContentType == 1) {
                    // Uses the same 4dp corner radius as the cover image.
                    ImageLoader.loadResCorner(mContext, R.drawable.bg_trans30, videoIv1, mContext.dp2px(4))
                    videoIv1.visible()
                    videoIv2.visible()
                    gif.gone()
                } else {
                    videoIv1.gone()
                    videoIv2.gone()
                    // The gif badge depends only on the first image's path.
                    if (isGif(imgArr[0])) {
                        gif.visible()
                    } else {
                        gif.gone()
                    }
                }
            } else {
                // Every branch sets all four views' visibility, because a recycled row may still
                // show the image or badges of an earlier item.
                artImg.gone()
                videoIv1.gone()
                videoIv2.gone()
                gif.gone()
            }
        } else {
            artImg.gone()
            videoIv1.gone()
            videoIv2.gone()
            gif.gone()
        }
        // The listener captures this item, so a recycled row always opens the profile of the post
        // it currently shows.
        artAvatar.setOnClickListener {
            ARouterUtil.goToPerson(item.postUserId, item.postUserNickname)
        }
        // Clicks on these two views reach the adapter's child-click listener with the row
        // position, which is the index that updateLikeStatus expects.
        helper.addOnClickListener(R.id.artLikeRoot, R.id.artReport)
    }
}
