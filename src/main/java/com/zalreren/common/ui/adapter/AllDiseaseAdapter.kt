/*
 * Shows diseases grouped under letter headers in one list. In each section, diseaseEntryBean holds
 * a String for a header and a DiseaseEntryBean for an entry. convert and convertHeader read that
 * field by row kind, and findPositionByLetter scans the same data for a letter.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemDiseaseChooseBinding
import com.zalreren.common.databinding.ItemSectionHeaderBinding
import com.zalreren.common.entity.DiseaseChooseSection
import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.pethelper.util.ext.setVisible

/**
 * Describe: 全部疾病Adapter
 *
 */
class AllDiseaseAdapter : BaseSectionQuickAdapter<DiseaseChooseSection, BaseViewHolder>(
    R.layout.item_section_header,
    R.layout.item_disease_choose
) {
    override fun convert(holder: BaseViewHolder, item: DiseaseChooseSection) {
        val bind = holder.getBinding(ItemDiseaseChooseBinding::bind)
        // The cast relies on the section adapter calling convert only for rows that are not
        // headers.
        val bean = item.diseaseEntryBean as DiseaseEntryBean
        bind.diseaseName.text = bean.entryName
        bind.diseaseTypeTv.setVisible(bean.entryType == 1)
    }

    override fun convertHeader(helper: BaseViewHolder, item: DiseaseChooseSection) {
        val bind = helper.getBinding(ItemSectionHeaderBinding::bind)
        // A header whose value is not a String keeps the text its recycled view already had.
        if (item.diseaseEntryBean is String) {
            bind.sectionHeader.text =item.diseaseEntryBean.toString()
        }
    }

    /**
     * Returns the first index that is a header equal to letter, or an entry whose firstChar equals
     * it. Returns -1 when nothing matches.
     */
    fun findPositionByLetter(letter: String): Int {
        data.forEachIndexed { index, diseaseChooseSection ->
            if (diseaseChooseSection.isHeader) {
                if (diseaseChooseSection.diseaseEntryBean == letter) {
                    return index
                }
            } else {
                if ((diseaseChooseSection.diseaseEntryBean as DiseaseEntryBean).firstChar == letter) {
                    return index
                }
            }
        }
        return -1
    }
}
