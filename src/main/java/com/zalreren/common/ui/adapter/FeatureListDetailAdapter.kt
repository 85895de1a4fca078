/*
 * Binds each post into a row with a title, a view and like count line, a cover image and an
 * optional video overlay. The title falls back to the post content when the post title is blank.
 * For article posts, the image list is first rebuilt from images found in the HTML content, and
 * that value is written back onto the item. The first comma-separated image becomes the rounded
 * cover and gets a GIF tag when it is a GIF. Posts with content type 1 also show a shadow, a play
 * icon and a duration read from the first image URL.
 */
package com.zalreren.common.ui.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemFetureListDetailBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.visible

class FeatureListDetailAdapter:
        BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_feture_list_detail) {

    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
       val binding =  holder.getBinding(ItemFetureListDetailBinding::bind)
        //标题
        if (item.postTitle.isBlank()){
            binding.creatorCenterTitle.setContent(item.postContent)
        }else{
            binding.creatorCenterTitle.setContent(item.postTitle)
        }
        //底部数据
        binding.creatorCenterOther.text=
            "${item.postPageViews.dealNum()} 次浏览" +
                    " · ${item.postLikeCount.dealNum()} 赞"

        //图片
        if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE) {
            // This overwrites the bean's postImage, so the item itself keeps the extracted list
            // after binding.
            item.postImage = HtmlUtil.findHtmlImg(item.postContent)
        }
        // Only the first entry is used. For example, "a.jpg,b.jpg" gives a.jpg as the cover.
        val images = item.postImage.split(",")
        // The check is made on the raw string, not on the split list.
        if (item.postImage.isEmpty()) {
            binding.creatorCenterImageVideoRoot.gone()
        } else {
            binding.creatorCenterImageVideoRoot.visible()
            // The corner radius is 5dp converted to pixels.
            ImageLoader.loadCorner(context, images[0], binding.creatorCenterCover, 5.dp2pxToInt)
            if (isGif(images[0])) {
                binding.creatorCenterImageGifTag.visible()
            } else {
                binding.creatorCenterImageGifTag.gone()
            }
        }

        // Content type 1 gets the video overlay; any other value hides it.
        if (item.postContentType == 1) {
            binding.creatorCenterShadow.visible()
            binding.creatorCenterPlay.visible()
            binding.creatorCenterVideoTime.visible()
            ImageLoader.loadCornerRes(
                context,
                R.drawable.bg_trans30,
                binding.creatorCenterShadow,
                5.dp2pxToInt
            )
            // The duration is read from the query of the decoded first image URL. A missing
            // parameter becomes an empty string and leaves the time label blank.
            val url = decodeImgUrl(images[0])
            val uri = Uri.parse(url)
            val duration = uri.getQueryParameter("duration") ?: ""
            binding.creatorCenterVideoTime.text = if (duration.isNotBlank())
                // The parameter is treated as seconds. For example, "75" becomes 75000 ms before
                // formatting.
                TimeConvertUtil.formatMs(duration.toLong() * 1000  ) else ""
        } else {
            // The overlay views are hidden explicitly because recycled holders may still show them
            // from a previous video row.
            binding.creatorCenterShadow.gone()
            binding.creatorCenterPlay.gone()
            binding.creatorCenterVideoTime.gone()
        }
    }
}
