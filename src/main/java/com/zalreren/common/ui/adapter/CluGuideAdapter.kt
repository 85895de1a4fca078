/*
 * Renders each CluGuideEntity as a guide row whose image background, name, tip and rounded button
 * all take their look from the entity. The entity's guideColor resource tints both texts and fills
 * the button shape, so one color value drives the row's accent.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCluGuideBinding
import com.zalreren.common.entity.CluGuideEntity
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px

class CluGuideAdapter :
    BaseQuickAdapter<CluGuideEntity, BaseViewHolder>(R.layout.item_clu_guide) {

    override fun convert(holder: BaseViewHolder, item: CluGuideEntity) {
        val itemBinding = holder.getBinding(ItemCluGuideBinding::bind)

        // A new drawable is built on every bind because its fill color depends on the item; the
        // corner radius is 8 dp converted to pixels.
        val shape = DrawableCreator.Builder()
            .setCornersRadius(8.getDp2px())
            .setSolidColor(context.getCol(item.guideColor))
            .build()
        itemBinding.cluGuideImg.setBackgroundResource(item.guideBg)
        itemBinding.cluGuideName.setTextColor(context.getCol(item.guideColor))
        itemBinding.cluGuideName.text = item.guideName
        itemBinding.cluGuideTip.setTextColor(context.getCol(item.guideColor))
        itemBinding.cluGuideTip.text = item.guideTip
        itemBinding.cluGuideLook.background = shape
    }

}
