/*
 * Binds one goods card inside a category section's grid. The card shows a square cover with
 * rounded corners, a source icon, the name, a coupon marker and the coupon price.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGroupGoodsBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.transformUnion
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.transform

internal class UnionGroupGoodsAdapter :
    BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_union_group_goods) {

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        with(holder.getBinding(ItemUnionGroupGoodsBinding::bind)) {
            // 图片区域为正方形，边长为屏幕宽度减去边距后的三分之一
            goodsImageRoot.layoutParams = goodsImageRoot.layoutParams.apply {
                // Example: on a 1080px-wide screen where 52dp converts to 156px, (1080 - 156) / 3
                // = 308px per side. Integer division drops any remainder.
                val length = (getScreenWidth() - getDp2pxToInt(52)) / 3
                height = length
                width = length
            }
            ImageLoader.loadCorner(
                context,
                item.goodsCover,
                goodsImage,
                getDp2pxToInt(5),
            )
            // sourceImgOf turns goodsSource into a drawable resource id for the icon.
            goodsSourceImage.setImageResource(UnionSourceOp.sourceImgOf(item.goodsSource))
            goodsNameText.text = item.goodsName
            // The coupon image appears only when goodsCouponText has non-whitespace content.
            couponImage.setVisible(item.goodsCouponText.isNotBlank())
            // The rebate text is hidden on every bind in this adapter.
            goodsRebateText.invisible()
            goodsPriceText.text = transformUnion("¥", item.goodsCouponPrice.changeMoney(), 10, 16)
        }
    }
}
