/*
 * Binds each goods item into a square image card for a two-column list, showing name, price,
 * optional tags and a stock overlay. Each convert call sizes the image and shadow views from the
 * screen width, picks the price text by goodsPayType, fills a nested horizontal tag list, and
 * shows an overlay when the item is out of stock or removed. It supports load-more paging.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsBinding
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.GoodsDetailTagEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.visible

/**
 * 商品列表公用adapter
 */
class GoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.getBinding(ItemGoodsBinding::bind).apply {
            // The tag adapter is created only when first accessed, which happens only in the
            // non-blank tag branch. A new one is made on every bind.
            val adapterTag: GoodsDetailTagAdapter by lazy { GoodsDetailTagAdapter() }
            // split always returns at least one element, so images[0] cannot throw. Only the first
            // comma-separated image is shown.
            val images = item.goodsImage.split(",")
            val lp = goodsImg.layoutParams
            // Half of the screen width minus the px value from getDp2pxToInt(18). For example, a
            // 1080 px screen where that value is 54 gives (1080 - 54) / 2 = 513 px square.
            val len = (screenWidth - getDp2pxToInt(18)) / 2
            lp.width = len
            lp.height = len
            // The shadow overlay is given the same square so it covers the image exactly.
            shadowLocation.layoutParams.width = len
            shadowLocation.layoutParams.height = len
            goodsImg.layoutParams = lp
            ImageLoader.load(context, images[0], goodsImg)
            goodsName.text = item.goodsName
            // 价格
            if (item.goodsPayType == 1) {
                // 甜豆
                goodsPrice.text = "${item.goodsSaleScore.changeScore()}甜豆"
                goodsOriginPrice.visible()
                // OR-ing adds strike-through while keeping the paint's other flags.
                goodsOriginPrice.paint.flags = goodsOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                goodsOriginPrice.text = "${item.goodsOriginScore.changeScore()}甜豆"
            } else {
                // 人民币+甜豆
                goodsPrice.text = "${item.goodsSalePrice.changeMoney()}元+${
                    item.goodsSaleScore.changeScore()
                }甜豆"
                // Mixed payment has no original price line.
                goodsOriginPrice.gone()
            }
            // 标签
            if (item.goodsTag.isNotBlank()) {
                goodsTagRv.visible()
                goodsTagRv.linearLayoutHorizontal().bindAdapter(adapterTag)
                val list = item.goodsTag.split(",").map {
                    GoodsDetailTagEntity(it)
                }.toMutableList()
                adapterTag.setList(list)
            } else {
                goodsTagRv.gone()
            }
            // 阴影部分
            if (item.goodsInventory == 0) {
                shadowRoot.visible()
                shadowTv.text = "无货"
            } else if (item.goodsRemoved == 1) {
                shadowRoot.visible()
                shadowTv.text = "已下架"
            } else {
                shadowRoot.gone()
            }
        }
    }

}
