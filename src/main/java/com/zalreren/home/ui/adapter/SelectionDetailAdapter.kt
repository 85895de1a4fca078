/*
 * Binds one post into a card with a title, an optional cover taken from the first image, video
 * overlays with a duration label, and a view and like summary. Every optional view is shown or
 * hidden in both branches, so recycled rows never keep the previous post's state.
 */
package com.zalreren.home.ui.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.home.R
import com.zalreren.home.databinding.ItemSelectionDetailBinding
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

class SelectionDetailAdapter : BaseQuickAdapter<ThematicDetailListBean, BaseViewHolder>(R.layout.item_selection_detail),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ThematicDetailListBean) {
        val binding = holder.getBinding(ItemSelectionDetailBinding::bind)
        // Untitled posts show their content text in the title view instead.
        if (item.postDetail.postTitle.isBlank()){
            binding.thematicTitle.setContent(item.postDetail.postContent)
        }else{
            binding.thematicTitle.setContent(item.postDetail.postTitle)
        }
        if (PublishOp.typeOf(item.postDetail.postType) == PublishOp.ARTICLE) {
            // Writes the images extracted from the article HTML back into the item itself, and
            // this happens again on each bind.
            item.postDetail.postImage = HtmlUtil.findHtmlImg(item.postDetail.postContent)
        }
        val imageList = item.postDetail.postImage.split(",")
        if (item.postDetail.postImage.isEmpty()) {
            binding.thematicImageVideoRoot.gone()
        } else {
            binding.thematicImageVideoRoot.visible()
            ImageLoader.loadCorner(context, imageList[0], binding.thematicCover, 5.dp2pxToInt)
            if (imageList[0].isGif()) {
                binding.thematicImageGifTag.visible()
            } else {
                binding.thematicImageGifTag.gone()
            }
        }

        if (item.postDetail.postContentType == 1) {
            binding.thematicShadow.visible()
            binding.thematicPlay.visible()
            binding.thematicVideoTime.visible()
            ImageLoader.loadCornerRes(
                context,
                R.drawable.bg_trans30,
                binding.thematicShadow,
                5.dp2pxToInt
            )

            val it = Uri.parse(imageList[0].decodeImgUrl())
            // The duration is read as seconds and multiplied by 1000 for formatMs, so duration=75
            // passes 75000. A missing or blank value leaves the label empty.
            val time = it.getQueryParameter("duration")
            binding.thematicVideoTime.text = if (!time.isNullOrBlank()){
                TimeConvertUtil.formatMs((time.toLong() * 1000))
            }else ""

        } else {
            binding.thematicShadow.gone()
            binding.thematicPlay.gone()
            binding.thematicVideoTime.gone()
        }

        binding.thematicOther.text = "${item.postDetail.postPageViews.dealNum()} 次浏览 · ${item.postDetail.postLikeCount.dealNum()} 赞"
    }

}
