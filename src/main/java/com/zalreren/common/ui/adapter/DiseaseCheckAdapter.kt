/*
 * Binds disease entry items to rows. Each bind loads the entry's image into the background view
 * through ImageLoader using the adapter context, and sets the entry name as the title.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemDiseaseCheckBinding
import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.setVisible

class DiseaseCheckAdapter : BaseQuickAdapter<DiseaseEntryBean, BaseViewHolder>(R.layout.item_disease_check) {

    override fun convert(holder: BaseViewHolder, item: DiseaseEntryBean) {
        val binding: ItemDiseaseCheckBinding = holder.getBinding(ItemDiseaseCheckBinding::bind)

        ImageLoader.load(context, item.entryImage, binding.diseaseCheckBg)

        binding.diseaseCheckTitle.text = item.entryName
        // The flag shows only for entryType 1. setVisible runs on every bind, so a recycled row
        // gets its flag reset.
        binding.diseaseCheckFlag.setVisible(item.entryType == 1)
    }
}
