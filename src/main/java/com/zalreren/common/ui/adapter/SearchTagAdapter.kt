/*
 * Binds each plain string to one tag chip: the row's view binding is fetched from the holder and
 * the string becomes its label unchanged.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemSearchTagBinding

/**
 *    desc   : 搜索页的历史词 / 热词标签
 */
class SearchTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getBinding(ItemSearchTagBinding::bind).searchTagName.text = item
    }
}
