/*
 * Binds prize cells laid out two per row. Each cell's image is sized to a square from the screen
 * width, and the first of the prize's comma-separated image addresses is loaded into it. The prize
 * abbreviation is shown as the cell's name.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemBoxGoodsBinding
import com.zalreren.pethelper.entity.PrizeBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.screenWidth

/**
 * @Description 用户盒子列表Adapter
 */
class BoxGoodsAdapter : BaseQuickAdapter<PrizeBean, BaseViewHolder>(R.layout.item_box_goods) {

    override fun convert(holder: BaseViewHolder, item: PrizeBean) {
        val vb = holder.getBinding(ItemBoxGoodsBinding::bind)
        // A string with no comma splits into a one-element list holding the whole string, so
        // split[0] always exists.
        val split = item.prizeImg.split(",")
        //确定物品主图的宽高
        vb.boxGoodsImg.layoutParams.also {
            // If 94.dp2pxToInt gives 282 on a 1080px-wide screen, the width is (1080 - 282) / 2 =
            // 399. The height copies the width to keep the image square, and reassigning
            // layoutParams makes the view apply the new size.
            it.width = (screenWidth - 94.dp2pxToInt) / 2
            it.height = it.width
            vb.boxGoodsImg.layoutParams = it
        }
        ImageLoader.load(context, split[0], vb.boxGoodsImg)
        vb.boxGoodsName.text = item.prizeAbbreviation
    }
}
