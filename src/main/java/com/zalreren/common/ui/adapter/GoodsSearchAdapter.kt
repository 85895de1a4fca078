/*
 * Binds goods search results into rows showing an image, the name with a source tag, an optional
 * rebate line, the current price and a struck-through original price. The init block registers
 * goodsSearchChoose as a child-click view, so taps on it go to the host's item-child-click
 * listener and not to the row click. LoadMoreModule lets the host page more results into the same
 * data list. Each optional view is set visible or gone on every bind because row views are reused
 * for other items.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.view.text.config.Align
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsSearchBinding
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getSp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.visible

class GoodsSearchAdapter : BaseQuickAdapter<NoteGoodsBean, BaseViewHolder>(R.layout.item_goods_search),
    LoadMoreModule {

    init {
        // BaseQuickAdapter sends clicks on views registered here to the item-child-click listener
        // together with the row position.
        addChildClickViewIds(R.id.goodsSearchChoose)
    }

    override fun convert(holder: BaseViewHolder, item: NoteGoodsBean) {
        val binding = holder.getBinding(ItemGoodsSearchBinding::bind)

        ImageLoader.load(context, item.goodsImages, binding.goodsSearchIv)
        binding.goodsSearchName.text = item.goodsName
        // The tag text is the name GoodsSourceOp gives for goodsSource, styled with a colour, an
        // sp-based size and dp-based height, margin and radius.
        binding.goodsSearchName.addTextTag {
            text = GoodsSourceOp.nameOf(item.goodsSource)
            textColor = context.getCol(R.color.colorPrimary)
            textSize = getSp2px(12)
            backgroundColor = context.getCol(R.color.color_tag)
            height = getDp2pxToInt(16)
            marginRight = getDp2pxToInt(6)
            radius = getDp2px(12)
            align = Align.CENTER
        }

        // Rows whose goodsSource equals UnionSourceOp.TAOBAO.sourceId never show the rebate line,
        // whatever goodsRebate holds.
        if (item.goodsSource == UnionSourceOp.TAOBAO.sourceId) {
            binding.goodsSearchSale.gone()
        } else {
            // Hidden for a blank rebate or one that changeDouble reads as 0.0. For example,
            // goodsRebate "1.5" shows the label built around changeMoney("1.5").
            if (item.goodsRebate.isBlank() || item.goodsRebate.changeDouble() == 0.0) {
                binding.goodsSearchSale.gone()
            } else {
                binding.goodsSearchSale.visible()
                val text = "单件返利¥${item.goodsRebate.changeMoney()}元"
                binding.goodsSearchSale.text = text
            }
        }


        // The sale price wins. The coupon price is shown only when the sale price is blank: sale
        // "" with coupon "19.9" shows the coupon price.
        if (!item.goodsSalePrice.isBlank()) {
            binding.goodsSearchPrice.text = transform("¥", item.goodsSalePrice, 12, 20)
        } else {
            binding.goodsSearchPrice.text = transform("¥", item.goodsCouponPrice, 12, 20)
        }

        // The original price is compared with the coupon price as strings. Coupon "19.9" with
        // origin "29.9" shows the struck-through origin, while an equal or blank origin hides it.
        if (item.goodsOriginPrice.isNullOrBlank() || item.goodsCouponPrice == item.goodsOriginPrice) {
            binding.goodsSearchOriginPrice.gone()
        } else {
            binding.goodsSearchOriginPrice.visible()
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags set.
            binding.goodsSearchOriginPrice.paint.flags = binding.goodsSearchOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.goodsSearchOriginPrice.text =
                transGoodsPrice(GoodsPayTypeOp.RMB.type, item.goodsOriginPrice, true)
        }
    }
}
