/*
 * Binds the same statistic rows through the item_creator_center_main layout, with name, total and
 * a direction-styled difference. convert switches on the code from classifyDiff: positive,
 * negative, or zero, which hides the icon and shows "--".
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCreatorCenterMainBinding
import com.zalreren.common.entity.CreatorCenterCountBean
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class CreatorCenterMainAdapter : BaseQuickAdapter<CreatorCenterCountBean, BaseViewHolder>(R.layout.item_creator_center_main) {

    override fun convert(holder: BaseViewHolder, item: CreatorCenterCountBean) {
        holder.getBinding(ItemCreatorCenterMainBinding::bind).apply {
            creatorCenterName.text = item.name
            creatorCenterNum.text = item.totalNum.toString()
            // For example, diffNum 12 shows "+12" in the up style, -4 shows "-4" in the down
            // style, and 0 shows "--" in shallow text color.
            when (classifyDiff(item.diffNum)){
                1 -> {
                    creatorCenterImg.visible()
                    creatorCenterImg.setImageResource(R.mipmap.ic_creator_up)
                    creatorCenterChange.setTextColor(context.getCol(R.color.color_creator_up))
                    creatorCenterChange.text = "+${item.diffNum}"
                }
                2 -> {
                    creatorCenterImg.visible()
                    creatorCenterImg.setImageResource(R.mipmap.ic_creator_down)
                    creatorCenterChange.setTextColor(context.getCol(R.color.color_creator_down))
                    // The minus sign comes from the number itself, so only positive values get an
                    // explicit "+".
                    creatorCenterChange.text = "${item.diffNum}"
                }
                else -> {
                    // Hiding the icon clears any arrow left on a recycled row from an earlier
                    // nonzero item.
                    creatorCenterImg.gone()
                    creatorCenterChange.setTextColor(context.getCol(R.color.shallow_text))
                    creatorCenterChange.text = "--"
                }
            }
        }
    }

    /** 1 = up, 2 = down, 0 = unchanged */
    private fun classifyDiff(diffNum : Long) : Int {
        return when{
            diffNum > 0 -> 1
            diffNum < 0 -> 2
            else -> 0
        }
    }

}
