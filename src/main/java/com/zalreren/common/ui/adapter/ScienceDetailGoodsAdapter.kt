package com.zalreren.common.ui.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.g_2
import com.view.text.config.Align
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemScienceDetailGoodsBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.sp2px
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.visible

/**
 * Binds one goods row: cover, name with a source tag, sale price and an optional struck-through
 * original price.
 */
class ScienceDetailGoodsAdapter : BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_science_detail_goods){

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        val binding = g_2.a(holder, ItemScienceDetailGoodsBinding::bind)
        binding.apply {
            ImageLoader.load(context, item.goodsCover, goodsIv)
            goodsName.text = item.goodsName
            goodsName.addTextTag {
                m0(GoodsSourceOp.nameOf(item.goodsSource))
                n0(context.getCol(R.color.colorPrimary))
                p0(12.sp2px)
                M(context.getCol(R.color.color_tag))
                Q(16.dp2pxToInt)
                c0(6.dp2pxToInt)
                f0(12.dp2px)
                L(Align.CENTER)
            }
            unionGoodsPrice.text = "¥".transform(item.goodsSalePrice, 12, 20)
            // The original price is hidden when it is missing or equals the coupon price. For
            // example, an original of 99 with a coupon of 99 hides it.
            if (item.goodsOriginPrice.isNullOrBlank() || item.goodsCouponPrice == item.goodsOriginPrice){
                unionGoodsOriginPrice.gone()
            }else{
                // Rows are recycled, so a view hidden for earlier goods must be shown again here.
                unionGoodsOriginPrice.visible()
                // Assigning flags leaves strike-through as the only paint flag rather than adding
                // it to the existing ones.
                unionGoodsOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                unionGoodsOriginPrice.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, item.goodsOriginPrice, true)
            }
        }
    }
}
