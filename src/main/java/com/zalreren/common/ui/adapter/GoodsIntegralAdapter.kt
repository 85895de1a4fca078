/*
 * Binds points-goods cards for a two-column grid. The image and its shadow overlay are sized to
 * half the screen width minus a margin, and the first image is loaded. The price shows points only
 * or money plus points, depending on pay type. An overlay marks items that are out of stock or
 * delisted.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemIntegralGoodsBinding
import com.zalreren.common.entity.GoodsBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * Description: 积分商品适配器
 */
class GoodsIntegralAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_integral_goods) {


    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val binding = holder.getBinding(ItemIntegralGoodsBinding::bind)

        // goodsImage is comma-separated and only the first entry is loaded. Splitting an empty
        // string still gives one element, so index 0 exists.
        val goodsImgs = item.goodsImage.split(",")


        val layoutParams = binding.goodsImg.layoutParams
        // For example, a 1080px screen at 3x density gives (1080 − 54) / 2 = 513px, so the image
        // is a 513px square.
        layoutParams.width = (getScreenWidth() - 18.dp2pxToInt) / 2
        layoutParams.height = (getScreenWidth() - 18.dp2pxToInt) / 2
        binding.shadowLocation.layoutParams.width = (getScreenWidth() - 18.dp2pxToInt) / 2
        binding.shadowLocation.layoutParams.height = (getScreenWidth() - 18.dp2pxToInt) / 2
        binding.goodsImg.setLayoutParams(layoutParams)
        ImageLoader.load(context, goodsImgs[0], binding.goodsImg)
        binding.goodsName.text = item.goodsName
        // Pay type 1 shows points only, plus the struck-through original points. Any other value
        // shows money plus points and hides the original price.
        if (item.goodsPayType == 1) {
            //全部是甜豆
            binding.goodsPrice.text = "${item.goodsSaleScore.changeScore()}甜豆"
            binding.goodsOriginPrice.visible()
            // The strike-through flag is OR'ed in and never cleared; rows in the other branch hide
            // this view instead.
            binding.goodsOriginPrice.paint.flags = binding.goodsOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.goodsOriginPrice.text = "${item.goodsOriginScore.changeScore()}甜豆"
        } else {
            binding.goodsPrice.text =
                "${item.goodsSalePrice.changeMoney()}元+${item.goodsSaleScore.changeScore()}甜豆"
            binding.goodsOriginPrice.gone()
        }

        //特殊数据---无货和已下架
        if (item.goodsInventory == 0) {
            binding.shadowRoot.visible()
            binding.shadowTv.text = "无货"
        } else {
            if (item.goodsRemoved == 1) {
                binding.shadowRoot.visible()
                binding.shadowTv.text = "已下架"
            } else {
                // The overlay must be hidden explicitly for normal items, because a recycled row
                // may still be showing it.
                binding.shadowRoot.gone()
            }
        }

    }


}
