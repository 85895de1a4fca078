/*
 * Binds goods items into a two-column grid of square images, each with its name below.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemInviteGoodsBinding
import com.zalreren.common.entity.GoodsBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth

class InviteGoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_invite_goods) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val binding = holder.getBinding(ItemInviteGoodsBinding::bind)
        binding.apply {
            // goodsImage holds comma-separated image addresses; split always returns at least one
            // element, so imgs[0] exists and only the first image is shown.
            val imgs = item.goodsImage.split(",")
            val lp = inviteGoodsImg.layoutParams
            // The square's side in pixels is half the screen width minus 72dp; for example, a
            // 1080px screen at density 3 gives (1080 - 216) / 2 = 432.
            val size = (getScreenWidth() - 72.getDp2pxToInt()) / 2
            lp.width = size
            lp.height = size
            inviteGoodsImg.layoutParams = lp
            ImageLoader.load(context, imgs[0], inviteGoodsImg)

            inviteGoodsName.text = item.goodsName
        }
    }
}
