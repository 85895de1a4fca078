/*
 * Binds one goods row in a science detail section: the cover image, the name with a badge for the
 * goods source, the sale price with a yuan sign, and an original price. The original price is
 * shown struck through only when it is present and differs from the coupon price. Each call sets
 * every field from the bean alone, taking colors from the adapter's context.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.view.text.config.Align
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemScienceDetailGoodsBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.transformUnion
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.sp2px
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.visible

class ScienceDetailGoodsAdapter : BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_science_detail_goods){

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        val binding = holder.getBinding(ItemScienceDetailGoodsBinding::bind)
        binding.apply {
            ImageLoader.load(context, item.goodsCover, goodsIv)
            goodsName.text = item.goodsName
            // The badge text is the display name that GoodsSourceOp gives for goodsSource, drawn
            // as a rounded, centered badge 16dp high with a 6dp right margin, in the primary color
            // on the tag background.
            goodsName.addTextTag {
                text = GoodsSourceOp.nameOf(item.goodsSource)
                textColor = context.getCol(R.color.colorPrimary)
                textSize = 12.sp2px
                backgroundColor = context.getCol(R.color.color_tag)
                height = 16.dp2pxToInt
                marginRight = 6.dp2pxToInt
                radius = 12.dp2px
                align = Align.CENTER
            }
            // goodsSalePrice is formatted by transformUnion with the ¥ sign in front.
            unionGoodsPrice.text = transformUnion("¥", item.goodsSalePrice, 12, 20)
            // The original price is compared with the coupon price, not the sale price. Coupon
            // "19.9" with origin "19.9" hides it, origin "29.9" shows it struck through, and a
            // blank origin also hides it.
            if (item.goodsOriginPrice.isNullOrBlank() || item.goodsCouponPrice == item.goodsOriginPrice){
                unionGoodsOriginPrice.gone()
            }else{
                // visible() is needed because a recycled holder may have had this view hidden by
                // an earlier bind.
                unionGoodsOriginPrice.visible()
                // Strike-through is added to the existing paint flags rather than replacing them.
                unionGoodsOriginPrice.paint.flags = unionGoodsOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                // The original price is formatted as RMB through transGoodsPrice.
                unionGoodsOriginPrice.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, item.goodsOriginPrice, true)
            }
        }
    }
}
