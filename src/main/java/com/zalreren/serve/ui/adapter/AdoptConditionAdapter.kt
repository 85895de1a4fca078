/*
 * Shows each CommonChooseEntity as a checkbox labelled with its chooseName and keeps its
 * isSelected flag in step with the checkbox. Taps change the flag through the listener, and
 * change() flips it from code and redraws the row.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptConditionBinding

/**
 * @Description:    收养条件适配器
 */
class AdoptConditionAdapter: BaseQuickAdapter<CommonChooseEntity, BaseViewHolder>(R.layout.item_adopt_condition) {

    override fun convert(holder: BaseViewHolder, item: CommonChooseEntity) {
        holder.getBinding(ItemAdoptConditionBinding::bind).apply {
            adoptCondCheckBox.text = item.chooseName
            adoptCondCheckBox.isChecked = item.isSelected
            // isChecked is set before this listener is attached. The listener finds the entity by
            // the holder's current absolute position rather than capturing item, and it writes the
            // new state straight into data without a redraw.
            adoptCondCheckBox.setOnCheckedChangeListener { compoundButton, b ->
                (data[holder.absoluteAdapterPosition]).apply {
                    isSelected = b
                }
            }
        }
    }

    /**
     * Flips the flag and calls notifyItemChanged, so convert redraws the checkbox from data;
     * position must be a valid index into data.
     */
    fun change(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }


}
