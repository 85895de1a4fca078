/*
 * Shows a list of PetReferenceEntity rows, each pairing a reference name with its range text.
 * Unlike the other adapters here, it mixes in no LoadMoreModule and registers no child click
 * views.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemScienceGuideReferenceBinding
import com.zalreren.common.entity.PetReferenceEntity

/**
 * 宠物指南列表
 */
class ScienceGuideReferenceAdapter: BaseQuickAdapter<PetReferenceEntity, BaseViewHolder>(R.layout.item_science_guide_reference) {

    /**
     * Copies both strings into their text views as they are. No blank check or visibility change
     * is made, so empty values show as empty text.
     */
    override fun convert(holder: BaseViewHolder, item: PetReferenceEntity) {
        val viewbinding = holder.getBinding(ItemScienceGuideReferenceBinding::bind)
        viewbinding.scienceGuideReferenceName.text = item.referenceName
        viewbinding.scienceGuideReferenceRange.text = item.referenceRange
    }

}
