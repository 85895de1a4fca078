/*
 * Lists disease categories, painting the selected one white and the rest with the default
 * background. updateSelection moves the selection flag from one index to another and redraws all
 * rows.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTagChooseTypeBinding
import com.zalreren.common.entity.DiseaseKindBean
import com.zalreren.pethelper.util.ext.getCol

/**
 * Describe: 全部疾病分类选择的Adapter
 *
 */
class AllDiseaseTypeAdapter : BaseQuickAdapter<DiseaseKindBean, BaseViewHolder>(R.layout.item_tag_choose_type) {
    override fun convert(holder: BaseViewHolder, item: DiseaseKindBean) {
        val bind = holder.getBinding(ItemTagChooseTypeBinding::bind)
        bind.tagChooseTypeName.text = item.diseaseTypeName
        if (item.isSelected) {
            bind.tagChooseTypeRoot.setBackgroundColor(context.getCol(R.color.white))
        } else {
            bind.tagChooseTypeRoot.setBackgroundColor(context.getCol(R.color.bg_default))
        }
    }

    /**
     * Both indices must lie within data. Passing the same index twice leaves that item selected,
     * because the true assignment runs last.
     */
    fun updateSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }
}
