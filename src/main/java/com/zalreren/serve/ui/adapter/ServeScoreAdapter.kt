/*
 * Binds each GoodsBean to one row of the goods item layout: the first image from its
 * comma-separated image list, the goods name, and a price text built from the pay type and sale
 * score.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.GoodsBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemServeFragmentGoodsBinding

class ServeScoreAdapter: BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_serve_fragment_goods) {
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val binding = holder.getBinding(ItemServeFragmentGoodsBinding::bind)
        // Only the part before the first comma is loaded, so "a.jpg,b.jpg" shows a.jpg; a value
        // with no comma is used whole.
        ImageLoader.load(context,item.goodsImage.split(",")[0],binding.serveGoodsImg,true)
        binding.serveGoodsName.text = item.goodsName
        binding.serveGoodsPrice.text = transform(transGoodsPrice(item.goodsPayType,item.goodsSaleScore), item.goodsPayType)
    }
}
