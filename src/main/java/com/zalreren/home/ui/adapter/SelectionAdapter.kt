/*
 * Lists thematic selections as rows that pair a cover image with the feature name. LoadMoreModule
 * lets the base adapter drive paging at the end of the list, while convert binds one ThematicBean
 * to its row.
 */
package com.zalreren.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.home.R
import com.zalreren.home.databinding.ItemSelectionBinding
import com.zalreren.home.entity.ThematicBean
import com.zalreren.pethelper.util.ImageLoader

class SelectionAdapter : BaseQuickAdapter<ThematicBean, BaseViewHolder>(R.layout.item_selection),
    LoadMoreModule {
    /**
     * Binds only featureCoverImage and featureName, so other ThematicBean fields are not shown.
     */
    override fun convert(holder: BaseViewHolder, item: ThematicBean) {
        val binding = holder.getBinding(ItemSelectionBinding::bind)
        ImageLoader.load(context, item.featureCoverImage, binding.selectionImg, true)
        binding.selectionName.text = item.featureName
    }

}
