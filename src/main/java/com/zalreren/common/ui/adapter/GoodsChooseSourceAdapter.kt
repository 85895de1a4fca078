/*
 * Shows goods sources as a selectable list, each with an image, a name and a selection marker. An
 * entry's isSelected flag sets both the image border colour and whether the marker is visible, and
 * changeSelected moves that flag from one position to another, then redraws every row.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsChooseSourceBinding
import com.zalreren.common.entity.GoodsSourceEntity
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.setVisible

class GoodsChooseSourceAdapter : BaseQuickAdapter<GoodsSourceEntity, BaseViewHolder>(R.layout.item_goods_choose_source){

    override fun convert(holder: BaseViewHolder, item: GoodsSourceEntity) {
       val binding = holder.getBinding(ItemGoodsChooseSourceBinding::bind)
        binding.goodsChooseSourceImg.setImageResource(item.sourceImg)

        if (item.isSelected){
            binding.goodsChooseSourceImg.borderColor = context.getCol(R.color.colorPrimary)
        }else{
            binding.goodsChooseSourceImg.borderColor = context.getCol(R.color.transparent)
        }

        binding.goodsChooseSourceSel.setVisible(item.isSelected)
        binding.goodsChooseSourceName.text = item.sourceName
    }

    /**
     * Clears the old index before setting the new one, so passing the same index twice leaves it
     * selected. Both indices must lie inside data, or the indexing throws.
     */
    fun changeSelected(oldPosition:Int,position: Int){
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }
}
