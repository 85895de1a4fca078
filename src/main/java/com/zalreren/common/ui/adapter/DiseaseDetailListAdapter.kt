/*
 * Shows each DiseaseListEntryBean's entryName in item_disease_detail_list. DiseaseDetailAdapter
 * uses it as the nested list for its entry sections and handles row taps itself through the bean's
 * entryId.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemDiseaseDetailListBinding
import com.zalreren.common.entity.DiseaseListEntryBean

class DiseaseDetailListAdapter : BaseQuickAdapter<DiseaseListEntryBean, BaseViewHolder>(R.layout.item_disease_detail_list) {

    override fun convert(holder: BaseViewHolder, item: DiseaseListEntryBean) {

        val detailListBinding = holder.getBinding(ItemDiseaseDetailListBinding::bind)
        detailListBinding.diseaseDetailName.text = item.entryName
    }
}
