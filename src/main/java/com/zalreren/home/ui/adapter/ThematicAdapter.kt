/*
 * Shows thematic features as rows with a title and cover image, using the same ThematicBean as
 * SelectionAdapter but the item_thematic layout. LoadMoreModule supports paging, while convert
 * binds each row.
 */
package com.zalreren.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.home.R
import com.zalreren.home.databinding.ItemThematicBinding
import com.zalreren.home.entity.ThematicBean
import com.zalreren.pethelper.util.ImageLoader

class ThematicAdapter : BaseQuickAdapter<ThematicBean, BaseViewHolder>(R.layout.item_thematic),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ThematicBean) {
        val binding = holder.getBinding(ItemThematicBinding::bind)
        binding.titleTv.text = item.featureName
        // Uses the same ImageLoader call and flag as the selection list, so covers in both lists
        // load alike.
        ImageLoader.load(context, item.featureCoverImage, binding.desIv, true)
    }

}
