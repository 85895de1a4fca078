/*
 * Fills one tag row from a tag entity, choosing which of two text views shows the tag name by
 * goodsTagType. Types 1 and 2, and any unknown type, use the first view; type 3 uses the second.
 * Whichever view is not used is hidden.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsDetailTagBinding
import com.zalreren.common.entity.GoodsDetailTagEntity
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * Description: 商品详情标签适配器
 */
class GoodsDetailTagAdapter :
    BaseQuickAdapter<GoodsDetailTagEntity, BaseViewHolder>(R.layout.item_goods_detail_tag){

    /**
     * Rows are recycled, so each branch sets visibility on both views; otherwise a row that showed
     * type 3 before would keep the first view hidden.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsDetailTagEntity) {
        val binding = holder.getBinding(ItemGoodsDetailTagBinding::bind)
        when(item.goodsTagType){
            1->{
                binding.goodsDetailTagName1.text = item.tagName
                // Selected state is cleared here so a reused row that last showed type 2 does not
                // stay selected; type 2 sets it to true.
                binding.goodsDetailTagName1.isSelected = false
                binding.goodsDetailTagName1.visible()
                binding.goodsDetailTagName2.gone()
            }
            2->{
                binding.goodsDetailTagName1.text = item.tagName
                binding.goodsDetailTagName1.isSelected = true
                binding.goodsDetailTagName1.visible()
                binding.goodsDetailTagName2.gone()
            }
            3->{
                binding.goodsDetailTagName2.text = item.tagName
                // The first view's text and selected state are left as they were, which does not
                // matter while it stays hidden.
                binding.goodsDetailTagName1.gone()
                binding.goodsDetailTagName2.visible()
            }
            else->{
                // Any type other than 1, 2 or 3 is drawn exactly like type 2.
                binding.goodsDetailTagName1.text = item.tagName
                binding.goodsDetailTagName1.isSelected = true
                binding.goodsDetailTagName1.visible()
                binding.goodsDetailTagName2.gone()
            }
        }


    }


}
