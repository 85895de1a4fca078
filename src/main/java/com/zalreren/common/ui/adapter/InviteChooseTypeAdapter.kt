/*
 * Lists invite type names as a single-selection column, with the selected row painted white and
 * the other rows in the default background. moveSelection moves the highlight by changing the
 * isSelected flags in data and then redrawing every row.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTopicTypeBinding
import com.zalreren.common.entity.InviteTypeBean
import com.zalreren.pethelper.util.ext.getCol

class InviteChooseTypeAdapter : BaseQuickAdapter<InviteTypeBean, BaseViewHolder>(R.layout.item_topic_type) {

    /**
     * If oldPosition equals position, the row stays selected because the true assignment runs
     * last; both indexes must be within data.
     */
    fun moveSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: InviteTypeBean) {
        val binding = holder.getBinding(ItemTopicTypeBinding::bind)
        binding.apply {
            topicChooseTypeName.text= item.kindName
            if (item.isSelected) {
                topicChooseTypeRoot.setBackgroundColor(context.getCol( R.color.white))
            } else {
                topicChooseTypeRoot.setBackgroundColor(context.getCol(R.color.bg_default))
            }
        }
    }
}
