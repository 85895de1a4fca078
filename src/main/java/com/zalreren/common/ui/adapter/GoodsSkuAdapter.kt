/*
 * Shows goods SKU options, with each option's selection stored in its GoodsSkuBean.isSelected. The
 * adapter's methods change that flag and then refresh, and convert reflects it on goodsSkuName. A
 * row with goodsSkuNum 0 is drawn as out of stock. Callers keep track of the selected index
 * themselves, since switchSelection needs the previous position.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsSkuBinding
import com.zalreren.common.entity.GoodsSkuBean
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.visible

class GoodsSkuAdapter : BaseQuickAdapter<GoodsSkuBean, BaseViewHolder>(R.layout.item_goods_sku) {

    /**
     * Clears every selected flag and refreshes all rows, leaving no option selected.
     */
    fun clear() {
        data.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Both positions must be valid indices. If oldPosition equals position, that item ends up
     * selected because true is written last. For example, (2, 5) deselects item 2 and selects item
     * 5.
     */
    fun switchSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: GoodsSkuBean) {
        val binding = holder.getBinding(ItemGoodsSkuBinding::bind)
        // Only a count of exactly 0 counts as out of stock. In the else branch, invisible keeps
        // the overlay's space, and the text is cleared so a reused row does not keep another SKU's
        // name.
        if (item.goodsSkuNum == 0L) {
            binding.run {
                goodsSkuOut.visible()
                noGoodsSkuName.visible()
                noGoodsSkuName.text = item.goodsSkuName
            }
        } else {
            binding.run {
                goodsSkuOut.invisible()
                noGoodsSkuName.invisible()
                noGoodsSkuName.text = ""
            }

        }
        binding.run {
            goodsSkuName.text = item.goodsSkuName
            goodsSkuName.isSelected = item.isSelected
        }
    }

    /**
     * Sets only this item's flag without clearing the others, and refreshes only that row.
     */
    fun selectItem(position: Int) {
        data[position].isSelected = true
        notifyItemChanged(position)
    }
}
