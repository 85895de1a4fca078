/*
 * Shows share covers as rounded images with a selected state. selectCover moves the selection from
 * one position to another and redraws every row, so convert reads each item's isSelected again.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemShareCoverBinding
import com.zalreren.common.entity.ShareCoverEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt

class CoverAdapter : BaseQuickAdapter<ShareCoverEntity, BaseViewHolder>(R.layout.item_share_cover) {

    /**
     * Both indices must be valid in data. If they are equal, the item ends up selected because the
     * true write comes last.
     */
    fun selectCover(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ShareCoverEntity) {
        holder.getBinding(ItemShareCoverBinding::bind).apply {
            coverTv.isSelected = item.isSelected
            ImageLoader.loadCorner(context, item.imageUrl, coverIv, 5.dp2pxToInt)
        }
    }


}
