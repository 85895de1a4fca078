/*
 * Binds HealthTestItemEntity rows into one shared item layout, sizing each row's container from
 * the screen width according to layoutType and copying each entity's isSel flag onto the
 * container's selected state. Selection is stored on the entities themselves. toggleItem and
 * selectExclusive change data and then request a redraw, and convert applies isSel again when the
 * row is bound.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthItemListBinding
import com.zalreren.common.entity.HealthTestItemEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth

/**
 * 边框和选中
 */
class HealthItemListAdapter : BaseQuickAdapter<HealthTestItemEntity, BaseViewHolder> {

    /**
     * Read on every convert, so a change takes effect only for rows bound afterwards.
     */
    var layoutType: Int

    constructor(layoutType: Int = 1) : super(R.layout.item_health_item_list) {
        this.layoutType = layoutType
    }

    /**
     * Flips only the given entity, so several items can be selected at once. pos must be a valid
     * index into data.
     */
    fun toggleItem(pos: Int) {
        val item = data[pos]
        item.isSel = !item.isSel
        notifyItemChanged(pos)
    }

    fun selectExclusive(targetPos: Int) {
        // Determine target state first; if it was selected, unselect it (toggle), else make it exclusively selected.
        val target = data[targetPos]
        val willSelect = !target.isSel
        for (it in data) {
            it.isSel = false
        }
        // apply change to target
        data[targetPos].isSel = willSelect
        // The whole list is redrawn because the previously selected row, wherever it is, must lose
        // its highlight.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HealthTestItemEntity) {
        val healthItemListBinding = holder.getBinding(ItemHealthItemListBinding::bind)
        // Item height depends on how many columns the layout type shows; other types keep the layout's height
        when (layoutType) {
            0 -> {
                healthItemListBinding.healthItemLl.layoutParams.height = ((getScreenWidth() - getDp2px(48)) / 6).toInt()
            }
            1 -> {
                // The screen width minus a margin is split across the columns and truncated. With
                // getScreenWidth() at 1080 and getDp2px(72) at 216, the height is (1080 - 216) / 5
                // = 172.8, which becomes 172.
                healthItemListBinding.healthItemLl.layoutParams.height = ((getScreenWidth() - getDp2px(72)) / 5).toInt()
            }
            2 -> {
                healthItemListBinding.healthItemLl.layoutParams.height = ((getScreenWidth() - getDp2px(96)) / 7).toInt()
            }
        }
        ImageLoader.loadCorner(context, item.url, healthItemListBinding.healthItemIv, getDp2pxToInt(5))
        // Set on every bind so a recycled holder never keeps the previous row's selected state.
        healthItemListBinding.healthItemLl.isSelected = item.isSel
    }
}
