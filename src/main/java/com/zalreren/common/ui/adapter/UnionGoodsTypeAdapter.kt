/*
 * Renders a list of UnionGoodsTypeBean rows, each showing its group name, and keeps the selection
 * in the isSelected flag on the beans themselves. changeSelection moves that flag from one
 * position to another and redraws the whole list. convert then paints the selected row white and
 * every other row with the default background.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTopicTypeBinding
import com.zalreren.common.entity.UnionGoodsTypeBean
import com.zalreren.pethelper.util.ext.getCol

internal class UnionGoodsTypeAdapter : BaseQuickAdapter<UnionGoodsTypeBean, BaseViewHolder>(R.layout.item_topic_type) {

    @SuppressLint("NotifyDataSetChanged")
    fun changeSelection(oldPosition: Int, position: Int) {
        // Both indices must be within data. If oldPosition equals position, the row still ends up
        // selected, because the true assignment runs last.
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UnionGoodsTypeBean) {
        with(holder.getBinding(ItemTopicTypeBinding::bind)) {
            topicChooseTypeName.text = item.groupName
            // Each branch sets a color, so a recycled view never keeps the previous row's
            // background.
            if (item.isSelected) {
                topicChooseTypeRoot.setBackgroundColor(getCol(context, R.color.white))
            } else {
                topicChooseTypeRoot.setBackgroundColor(getCol(context, R.color.bg_default))
            }
        }
    }
}
