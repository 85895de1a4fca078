/*
 * Shows each picture URL string of a review as a rounded-corner image, loaded through ImageLoader
 * with a 5 dp corner converted to pixels. GoodsCommentAdapter fills it with the decoded, split URL
 * list.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemGoodsCommentPicBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt

class GoodsCommentPicAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_goods_comment_pic){

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.getBinding(ItemGoodsCommentPicBinding::bind)
        ImageLoader.loadCorner(context, item, binding.goodsCommentPicIv, 5.dp2pxToInt)
    }
}
