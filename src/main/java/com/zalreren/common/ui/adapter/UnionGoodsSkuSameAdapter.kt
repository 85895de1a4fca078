/*
 * Shows one cell per UnionGoodsSkuBean, with a rounded image and a title built from the brand and
 * SKU names.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsSkuSameBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt

class UnionGoodsSkuSameAdapter:BaseQuickAdapter<UnionGoodsSkuBean,BaseViewHolder>(R.layout.item_union_goods_sku_same) {
    override fun convert(holder: BaseViewHolder, item: UnionGoodsSkuBean) {
        holder.getBinding(ItemUnionGoodsSkuSameBinding::bind).apply {
            ImageLoader.loadCorner(context, item.skuImg, img, 5.dp2pxToInt)
            // The names are joined with no separator, so brand "A" and SKU "B" show as "AB".
            name.text = item.brandName + item.skuName
        }
    }
}
