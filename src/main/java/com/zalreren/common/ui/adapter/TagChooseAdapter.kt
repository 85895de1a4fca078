package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTagChooseBinding
import com.zalreren.common.entity.TagBean
import com.zalreren.pethelper.util.ext.setVisible

/**
 * The tags of one category in the tag chooser (TagChooseActivity): name and a check mark that
 * follows isSelected.
 */
class TagChooseAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_tag_choose) {
    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.getBinding(ItemTagChooseBinding::bind).apply {
            tagChooseName.text = item.tagName
            tagChooseSel.setVisible(item.isSelected)
        }
    }
}
