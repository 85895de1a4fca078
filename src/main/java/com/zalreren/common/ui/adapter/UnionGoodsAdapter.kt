/*
 * Binds product cards for a paged list. On every bind the cover image is forced square at half of
 * the screen width minus 18dp. The card is then filled with cover, name, source icon, coupon badge
 * and coupon price. A struck-through original price appears only when one exists and differs from
 * the coupon price.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.transformUnion
import com.zalreren.pethelper.util.ext.transGoodsPrice

class UnionGoodsAdapter : BaseQuickAdapter<UnionGoodsBean,BaseViewHolder>(R.layout.item_union_goods), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        holder.getBinding(ItemUnionGoodsBinding::bind).apply {
            //自适应大小
            val param = unionGoodsImg.layoutParams
            // Example: with a 1080px screen and 18dp equal to 54px, each side is (1080 - 54) / 2 =
            // 513px; integer division drops an odd leftover pixel.
            val size = (getScreenWidth() - getDp2pxToInt(18)) / 2
            param.height =size
            param.width =size
            unionGoodsImg.layoutParams = param

            ImageLoader.load(context, item.goodsCover, unionGoodsImg)
            unionGoodsName.text = item.goodsName
            unionGoodsSource.setImageResource(UnionSourceOp.sourceImgOf(item.goodsSource))
            // The coupon badge depends only on non-blank coupon text, and the rebate view is
            // always hidden here.
            unionGoodsCoupon.setVisible(item.goodsCouponText.isNotBlank())
            unionGoodsRebate.gone()
            unionGoodsPrice.text = transformUnion("¥", item.goodsCouponPrice.changeMoney(), 10, 16)
            // The prices are compared as strings, so "10" and "10.00" count as different and the
            // original price is shown.
            if (!item.goodsOriginPrice.isNullOrBlank() && item.goodsCouponPrice != item.goodsOriginPrice) {
                unionGoodsOriginPrice.visible()
                //设置删除线
                unionGoodsOriginPrice.paint.flags = unionGoodsOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                unionGoodsOriginPrice.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, item.goodsOriginPrice, true)
            } else unionGoodsOriginPrice.gone()
        }
    }
}
