/*
 * Shows one creator statistic per row: its name, its total, and a signed difference styled by
 * direction. convert asks classifyDiff for a code, and that code picks the icon, color and text. A
 * zero difference hides the icon and shows a placeholder.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCreatorCenterBinding
import com.zalreren.common.entity.CreatorCenterCountBean
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class CreatorCenterAdapter : BaseQuickAdapter<CreatorCenterCountBean, BaseViewHolder>(R.layout.item_creator_center) {

    override fun convert(holder: BaseViewHolder, item: CreatorCenterCountBean) {
        holder.getBinding(ItemCreatorCenterBinding::bind).apply {
            creatorCenterName.text = item.name
            creatorCenterNum.text = item.totalNum.toString()
            // For example, diffNum 5 gives 1 and shows "+5" with the up icon and up color. -3
            // gives 2 and shows "-3". 0 falls to else.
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
                    // No sign is added here because a negative Long already prints its minus sign.
                    creatorCenterChange.text = "${item.diffNum}"
                }
                else -> {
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
