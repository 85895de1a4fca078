/*
 * Binds UnionGoodsBean items to the item_union_goods_well layout, showing only the cover image and
 * the coupon price. LoadMoreModule adds the adapter library's paging support to this list.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsWellBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.transformUnion

internal class UnionGoodsWellAdapter : BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_union_goods_well), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        with(holder.getBinding(ItemUnionGoodsWellBinding::bind)) {
            ImageLoader.load(context, item.goodsCover, img)
            // The coupon price goes through changeMoney and then transformUnion with a ¥ prefix,
            // the same formatting the other goods adapters here use.
            price.text = transformUnion("¥", item.goodsCouponPrice.changeMoney(), 10, 16)

        }

    }


}
