/*
 * Binds food entries into rows with a rounded image, a name and separate cat and dog eating
 * sections, and supports load-more paging. Each section maps its raw value through EatOp.typeOf.
 * EAT_NONE hides that section. Any other result shows the section with that option's icon, label,
 * text color and background color. The cat and dog blocks repeat the same steps against different
 * views.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemFoodBinding
import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.pethelper.op.EatOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class FoodAdapter : BaseQuickAdapter<FoodCategoryDetailBean, BaseViewHolder>(R.layout.item_food),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FoodCategoryDetailBean) {
       val binding=holder.getBinding(ItemFoodBinding::bind)
        // The food image gets 5dp rounded corners.
        ImageLoader.loadCorner(
            context,
            item.foodImage,
            binding.foodImgIv,
            5.dp2pxToInt
        )
        binding.foodTv.text = item.foodName
        //猫
        val catEat = EatOp.typeOf(item.foodCatCanEat)
        if (catEat != EatOp.EAT_NONE) {
            binding.catLl.visible()
            // A new rounded background with a 12dp radius is built on every bind, filled with the
            // entry's background color.
            binding.catBgLl.background = DrawableCreator.Builder()
                .setCornersRadius(12.dp2px)
                .setSolidColor(getCol(context, catEat.bgColor))
                .build()
            binding.catEatIv.setImageResource(catEat.res)
            binding.catEatTv.text = catEat.content
            binding.catEatTv.setTextColor(getCol(context, catEat.textColor))
        } else {
            // The section is hidden explicitly so a recycled row does not keep the previous food's
            // cat status.
            binding.catLl.gone()
        }
        //狗
        val dogEat = EatOp.typeOf(item.foodDogCanEat)
        if (dogEat != EatOp.EAT_NONE) {
            binding.dogLl.visible()
            binding.dogBgLl.background = DrawableCreator.Builder()
                .setCornersRadius(12.dp2px)
                .setSolidColor(getCol(context, dogEat.bgColor))
                .build()
            binding.dogEatIv.setImageResource(dogEat.res)
            binding.dogEatTv.text = dogEat.content
            binding.dogEatTv.setTextColor(getCol(context, dogEat.textColor))
        } else {
            // The section is hidden explicitly so a recycled row does not keep the previous food's
            // dog status.
            binding.dogLl.gone()
        }
    }

}
