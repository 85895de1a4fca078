/*
 * Shows share targets as cells that are each one fifth of the screen wide, filled with the
 * entity's icon and label.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemCustomShareBinding
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

/**
 * height is in dp, and the default of 0 means the cell fills its parent's height.
 */
class ShareAdapter( var height: Int=0): BaseQuickAdapter<ShareEntity, BaseViewHolder>(
    R.layout.item_custom_share) {

    override fun convert(holder: BaseViewHolder, item: ShareEntity) {
        holder.getBinding(ItemCustomShareBinding::bind).apply {
            shareLayout.layoutParams.width=getScreenWidth() / 5
            // -1 is the MATCH_PARENT layout value; any other height is converted from dp to
            // pixels.
            shareLayout.layoutParams. height= if (height==0)-1 else getDp2pxToInt(height)
            appIcon.setImageDrawable(item.icon)
            appName.text = item.label
        }
    }
}
