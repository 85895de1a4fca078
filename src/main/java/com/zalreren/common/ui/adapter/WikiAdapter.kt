/*
 * Shows each WikiBean as an item_wiki row, with its name as the title and its cover loaded into
 * the row's image view.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemWikiBinding
import com.zalreren.common.entity.WikiBean
import com.zalreren.pethelper.util.ImageLoader

class WikiAdapter : BaseQuickAdapter<WikiBean, BaseViewHolder>(R.layout.item_wiki) {

    override fun convert(holder: BaseViewHolder, item: WikiBean) {
        // The binding comes from the holder's item view through ItemWikiBinding.bind, without
        // reflection.
        val binding = holder.getBinding(ItemWikiBinding::bind)
        binding.wikiTitleText.text = item.wikiName
        ImageLoader.load(context, item.wikiCover, binding.wikiImage)
    }

}
