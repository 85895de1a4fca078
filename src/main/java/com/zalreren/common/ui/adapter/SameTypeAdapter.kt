/*
 * Lists type names, draws the selected one with the pressed state, and moves the selection from
 * one position to another.
 */
package com.zalreren.common.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.common.entity.SameTypeBean

class SameTypeAdapter:
        BaseQuickAdapter<SameTypeBean, BaseViewHolder>(R.layout.item_same_type) {

    /**
     * Clears the old flag before setting the new one, so passing the same index twice leaves it
     * selected; rebinds all rows.
     */
    fun updateSelection(oldPosition: Int, position: Int) {
        mData[oldPosition].isSelected = false
        mData[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: SameTypeBean) {
        val typeName = helper.getView<TextView>(R.id.sameTypeName)
        typeName.text = item.name
        typeName.isPressed = item.isSelected
    }
}
