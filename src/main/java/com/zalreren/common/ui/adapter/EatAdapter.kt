/*
 * Shows FoodCategoryDetailBean items as rows, each with a food image that has rounded corners and
 * the food name under it.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getViewBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemEatBinding
import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt

class EatAdapter : BaseQuickAdapter<FoodCategoryDetailBean, BaseViewHolder>(R.layout.item_eat) {

    override fun convert(holder: BaseViewHolder, item: FoodCategoryDetailBean) {
        val itemEatBinding : ItemEatBinding = holder.getViewBinding(ItemEatBinding::bind)
        // The image comes from foodImage through ImageLoader.loadCorner, with getDp2pxToInt(5) as
        // the corner size. Both the image and the name are set on every bind, so a recycled row
        // always shows the current item.
        ImageLoader.loadCorner(context,item.foodImage ,itemEatBinding.foodIv,getDp2pxToInt(5))
        itemEatBinding.foodTv.text = item.foodName
    }
}
