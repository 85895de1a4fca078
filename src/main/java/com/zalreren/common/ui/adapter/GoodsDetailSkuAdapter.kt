/*
 * Lists SKU names for a goods detail page, where one row can instead summarise how many options
 * exist.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsDetailSkuBinding
import com.zalreren.common.entity.GoodsSkuBean

class GoodsDetailSkuAdapter : BaseQuickAdapter<GoodsSkuBean,BaseViewHolder>(R.layout.item_goods_detail_sku), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsSkuBean) {
        val binding = holder.getBinding(ItemGoodsDetailSkuBinding::bind)
        // The total row counts every other entry, so it expects exactly one isTotal item in data.
        // With four entries it reads 共3种…可选, using that row's skuUnit.
        binding.goodsDetailSku.text = if(item.isTotal) "共${data.size-1}种${item.skuUnit}可选" else item.goodsSkuName
    }
}
