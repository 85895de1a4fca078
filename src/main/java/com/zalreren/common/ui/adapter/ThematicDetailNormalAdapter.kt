/*
 * Binds post entries into rows and supports paging through LoadMoreModule. Each row has a title, a
 * cover image with a GIF mark, a video overlay with its duration, and view and like counts.
 * convert reads everything from postDetail. For article posts it first rewrites postImage from the
 * HTML body. It then uses the first comma-separated entry both as the cover and as the source of
 * the video duration.
 */
package com.zalreren.common.ui.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemThematicDetailNormalBinding
import com.zalreren.common.entity.ThematicDetailListBean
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

class ThematicDetailNormalAdapter :
    BaseQuickAdapter<ThematicDetailListBean, BaseViewHolder>(
        R.layout.item_thematic_detail_normal
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ThematicDetailListBean) {
        val binding = holder.getBinding(ItemThematicDetailNormalBinding::bind)

        binding.apply {
            // A blank title falls back to the post content as the heading.
            if (item.postDetail.postTitle.isBlank()) {
                thematicTitle.setContent(item.postDetail.postContent)
            } else {
                thematicTitle.setContent(item.postDetail.postTitle)
            }

            if (PublishOp.typeOf(item.postDetail.postType) == PublishOp.ARTICLE) {
                // This writes back into the bean, so postImage then holds the images found in the
                // HTML instead of the stored value.
                item.postDetail.postImage = HtmlUtil.findHtmlImg(item.postDetail.postContent)
            }
            // split always returns at least one element, so reading list[0] does not throw even
            // when postImage is empty.
            val list = item.postDetail.postImage.split(",")
            //封面图
            if (item.postDetail.postImage.isEmpty()) {
                thematicImageVideoRoot.gone()
            } else {
                thematicImageVideoRoot.visible()
                ImageLoader.loadCorner(
                    context, list[0],
                    thematicCover, 5.dp2pxToInt
                )
                //是Gif就打个标
                if (list[0].isGif()) {
                    thematicImageGifTag.visible()
                } else {
                    // Rows are recycled, so the mark is hidden explicitly when the cover is not a
                    // GIF.
                    thematicImageGifTag.gone()
                }
            }

            //如果是视频
            if (item.postDetail.postContentType == 1) {
                //播放按钮
                thematicShadow.visible()
                thematicPlay.visible()
                thematicVideoTime.visible()

                //一个遮罩
                ImageLoader.loadCornerRes(
                    context,
                    R.drawable.bg_trans30, thematicShadow, 5.dp2pxToInt
                )
                //视频时长
                val url = Uri.parse(list[0].decodeImgUrl()).getQueryParameter("duration")
                // The duration is a query parameter of the decoded cover URL and is read as
                // seconds, so duration=75 becomes 75000 ms for formatMs. A missing or blank value
                // leaves the text empty.
                thematicVideoTime.text = if (url.isNullOrBlank()) {
                    ""
                } else {
                    TimeConvertUtil.formatMs(url.toLong() * 1000)
                }
            } else {
                // Resets rows that were recycled from a video post.
                thematicShadow.gone()
                thematicPlay.gone()
                thematicVideoTime.gone()
            }

            //浏览量与点赞数
            thematicOther.text = item.postDetail.postPageViews.dealNum() + " 次浏览" +
                    " · " + item.postDetail.postLikeCount.dealNum() + " 赞"
        }
    }
}
