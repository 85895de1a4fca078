/*
 * Shows UricEntity items as fixed-height image tiles, loading each picture from
 * item.uricOp.uricRes. Selection is kept in each entity's isSel flag, and convert copies it onto
 * the tile's selected state.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthItemListBinding
import com.zalreren.common.entity.UricEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt

/**
 * 边框和选中
 */
class HealthItemUriPicAdapter : BaseQuickAdapter<UricEntity, BaseViewHolder> {

    constructor() : super(R.layout.item_health_item_list)

    fun selectExclusive(targetPos: Int) {
        // Determine target state first; if it was selected, unselect it (toggle), else make it exclusively selected.
        val target = data[targetPos]
        val willSelect = !target.isSel
        for (it in data) {
            it.isSel = false
        }
        // apply change to target
        data[targetPos].isSel = willSelect
        // A full redraw is needed because clearing every flag can unhighlight any tile, not just
        // the target.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UricEntity) {
        val healthItemListBinding = holder.getBinding(ItemHealthItemListBinding::bind)
        val h = getDp2pxToInt(40)
        // Every tile gets the same getDp2pxToInt(40) height whatever the screen width, replacing
        // the height declared in the shared layout.
        healthItemListBinding.healthItemLl.layoutParams.height = h
        ImageLoader.loadCornerRes(context, item.uricOp.uricRes, healthItemListBinding.healthItemIv, getDp2pxToInt(5))
        healthItemListBinding.healthItemLl.isSelected = item.isSel
    }
}
