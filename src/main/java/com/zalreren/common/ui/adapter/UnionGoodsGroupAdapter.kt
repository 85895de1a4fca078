/*
 * Binds each UnionGroupBean to a row that shows the category image and name. LoadMoreModule is
 * mixed into BaseQuickAdapter, so the owning list can enable paging in further groups.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsGroupBinding
import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt

class UnionGoodsGroupAdapter : BaseQuickAdapter<UnionGroupBean, BaseViewHolder>(R.layout.item_union_goods_group),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UnionGroupBean) {
        holder.getBinding(ItemUnionGoodsGroupBinding::bind).apply {
            // The image corners are rounded by 5 dp, which is converted to whole pixels for the
            // screen density.
            ImageLoader.loadCorner(context, item.categoryImage, goodsIv, 5.dp2pxToInt)
            goodsNameTv.text = item.categoryName
        }
    }
}
