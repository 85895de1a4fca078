/*
 * Binds UnionGoodsBean rows for comparing offers: cover, name with a tag naming the goods source,
 * coupon visibility and price. The buy button's id is registered for child clicks in init, so a
 * child click listener set on this adapter receives its taps.
 */
package com.zalreren.common.ui.adapter

import com.view.text.config.Align
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsSkuCompareBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sp2px

class UnionGoodsSkuCompareAdapter : BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_union_goods_sku_compare) {

    init {
        addChildClickViewIds(R.id.skuDetailCompareBuy)
    }

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        holder.getBinding(ItemUnionGoodsSkuCompareBinding::bind).apply {
            ImageLoader.load(context, item.goodsCover, img)
            name.text = item.goodsName
            // The tag text comes from GoodsSourceOp.nameOf on goodsSource. The sp and dp sizes are
            // converted to pixels for the screen density.
            name.addTextTag {
                text = GoodsSourceOp.nameOf(item.goodsSource)
                textColor = context.getCol(R.color.colorPrimary)
                textSize = 12.sp2px
                backgroundColor = context.getCol(R.color.color_tag)
                height = 16.dp2pxToInt
                marginRight = 6.dp2pxToInt
                radius = 12.dp2px
                align = Align.CENTER
            }
            // The coupon view shows only when goodsCouponText has a non-whitespace character, so
            // an empty or all-space string hides it.
            coupon.setVisible(item.goodsCouponText.isNotBlank())
            // The rebate view is hidden in every row, whatever the item holds.
            rebate.gone()
            // The shown price is the coupon price passed through changeMoney, with a ¥ sign in
            // front.
            price.text = "¥" + item.goodsCouponPrice.changeMoney()
        }
    }
}
