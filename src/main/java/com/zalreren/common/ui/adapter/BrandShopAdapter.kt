/*
 * Binds brand shop rows. The shop's source code goes through GoodsSourceOp.typeOf to pick a
 * bundled drawable for the logo, and the shop name is shown beside it.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemBrandShopBinding
import com.zalreren.common.entity.BrandShopEntity
import com.zalreren.pethelper.op.GoodsSourceOp

/**
 * @Description 品牌货源Adapter
 */
class BrandShopAdapter :
    BaseQuickAdapter<BrandShopEntity, BaseViewHolder>(R.layout.item_brand_shop) {

    override fun convert(holder: BaseViewHolder, item: BrandShopEntity) {
        val vb = holder.getBinding(ItemBrandShopBinding::bind)
        vb.apply {
            // The logo comes from a local resource chosen by source type rather than from an image
            // address, so no image loading is involved.
            brandShopImg.setImageResource(GoodsSourceOp.typeOf(item.shopSource).sourceImg)
            brandShopName.text = item.shopName
        }
    }
}
