/*
 * Binds a topic's post records into cards with a title, a cover taken from the first image, video
 * markers with a duration, and a line of view and like counts. For article posts, the image list
 * is first rebuilt from the HTML body. That list then drives both the cover and the duration
 * lookup, so these steps must stay in this order.
 */
package com.zalreren.home.ui.adapter

import android.net.Uri
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.home.R
import com.zalreren.home.entity.ThematicDetailListBean
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.isGif
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.visible

class ThematicDetailAdapter :
    BaseQuickAdapter<ThematicDetailListBean.Record, BaseViewHolder>(R.layout.item_thematic_detail) {
    override fun convert(helper: BaseViewHolder, item: ThematicDetailListBean.Record) {
        val titleTv = helper.getView<TextView>(R.id.titleTv)
        val descRl = helper.getView<RelativeLayout>(R.id.desRl)
        val descIv = helper.getView<ImageView>(R.id.desIv)
        val gif = helper.getView<ImageView>(R.id.gif)
        // 视频标记
        val desVideoIv1 = helper.getView<ImageView>(R.id.desVideoIv1)
        val desVideoIv2 = helper.getView<ImageView>(R.id.desVideoIv2)
        val desVideoTv = helper.getView<TextView>(R.id.desVideoTv)

        // 标题，文章没有标题 那么就去正文展示
        if (item.postTitle.isBlank()) {
            titleTv.text = item.postContent
        } else {
            titleTv.text = item.postTitle
        }

        // 文章类型postImage 可能为空
        if (PublishOp.typeOf(item.featurePostType) == PublishOp.ARTICLE) {
            // This overwrites the record's postImage, so the list item itself keeps the images
            // found in the HTML.
            item.postImage = HtmlUtil.findHtmlImg(item.postContent)
        }

        // 内容区域图片资源处理
        val imageList = item.postImage.split(",").filter { it.isNotBlank() }
        if(imageList.isNullOrEmpty()) {
            descRl.gone()
        } else {
            descRl.visible()
            ImageLoader.loadCorner(mContext, imageList[0], descIv, mContext.dp2px(4))
            // Only the first image decides whether the GIF badge is shown.
            if(imageList[0].isGif) {
                gif.visible()
            } else {
                gif.gone()
            }
        }

        // 如果内容类型为视频
        if (item.postContentType == 1) {
            desVideoIv1.visible()
            desVideoIv2.visible()
            desVideoTv.visible()
            ImageLoader.loadResCorner(mContext, R.drawable.bg_trans30, desVideoIv1, mContext.dp2px(4))
            // 视频时长
            val imgUrl = imageList.firstOrNull() ?: ""
            val decodeUrl = imgUrl.decodeImgUrl()
            val duration = Uri.parse(decodeUrl).getQueryParameter("duration") ?: ""
            // The duration parameter is treated as seconds, so duration=75 becomes 75000 ms before
            // formatting.
            desVideoTv.text = if (duration.isBlank()) "" else TimeConvertUtil.formatMs(duration.toLong() * 1000)
        } else {
            desVideoIv1.gone()
            desVideoIv2.gone()
            desVideoTv.gone()
        }

        // 浏览次数 点赞
        helper.setText(R.id.contentTv, "${dealNum(item.postPageViews)} 次浏览 · ${dealNum(item.postUpvoteCount)} 赞")
    }
}
