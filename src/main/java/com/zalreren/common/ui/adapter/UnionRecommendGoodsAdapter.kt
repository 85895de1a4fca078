/*
 * Binds recommended goods rows with the cover, name, source icon and coupon price. It has none of
 * the nested grid, click handling or sizing logic of the grouped goods adapters.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionRecommendGoodsBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.transformUnion

internal class UnionRecommendGoodsAdapter :
    BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_union_recommend_goods) {

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        with(holder.getBinding(ItemUnionRecommendGoodsBinding::bind)) {
            // Unlike the grid cards, the cover is loaded with ImageLoader.load, with no corner
            // rounding or computed size.
            ImageLoader.load(context, item.goodsCover, recommendGoodsImage)
            recommendGoodsNameText.text = item.goodsName
            recommendGoodsSourceImage.setImageResource(UnionSourceOp.sourceImgOf(item.goodsSource))
            // Price formatting matches the other goods adapters: changeMoney first, then
            // transformUnion with the ¥ prefix.
            recommendGoodsPriceText.text =
                transformUnion("¥", item.goodsCouponPrice.changeMoney(), 10, 16)
        }
    }
}
