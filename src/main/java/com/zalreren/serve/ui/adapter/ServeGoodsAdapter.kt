/*
 * Binds each union goods card to its cover image, its name and a coupon price string built from a
 * yuan sign and the converted amount.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemServeFragmentGoodsBinding

class ServeGoodsAdapter : BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_serve_fragment_goods) {
    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        val binding = holder.getBinding(ItemServeFragmentGoodsBinding::bind)
        // The trailing true is an extra ImageLoader.load option that the adoption and menu
        // adapters here do not pass.
        ImageLoader.load(context, item.goodsCover, binding.serveGoodsImg, true)
        binding.serveGoodsName.text = item.goodsName
        // changeMoney converts goodsCouponPrice, then transform joins the result after "¥"; 12 and
        // 16 are passed to transform as they stand.
        binding.serveGoodsPrice.text = transform("¥",item.goodsCouponPrice.changeMoney(),12,16)
    }
}
