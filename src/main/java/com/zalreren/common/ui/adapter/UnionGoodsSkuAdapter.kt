/*
 * Shows SKU cells with an image and a name, with one cell marked through its isSelected flag. That
 * flag drives both the root view's selected state and the name colour. updateSelected moves the
 * flag between positions and redraws the list.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsSkuBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol

class UnionGoodsSkuAdapter : BaseQuickAdapter<UnionGoodsSkuBean, BaseViewHolder>(R.layout.item_union_goods_sku) {

    /**
     * Both positions must be valid indexes into data, or the access throws. If both indexes are
     * equal, that item stays selected, because the true write comes last.
     */
    fun updateSelected(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        // This refreshes the whole list, so every visible row rebinds through convert and picks up
        // the new colours.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UnionGoodsSkuBean) {
        holder.getBinding(ItemUnionGoodsSkuBinding::bind).apply {
            goodsReviewSkuRoot.isSelected = item.isSelected
            ImageLoader.load(context, item.skuImg, goodsReviewSkuImg)
            if (item.isSelected) {
                goodsReviewSkuName.setTextColor(context.getCol(R.color.colorPrimary))
            } else {
                goodsReviewSkuName.setTextColor(context.getCol(R.color.primary_text))
            }
            goodsReviewSkuName.text = item.skuName
        }
    }
}
