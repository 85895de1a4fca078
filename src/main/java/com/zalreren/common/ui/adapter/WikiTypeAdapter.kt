/*
 * Shows wiki categories as rows in a list and tints each row's background according to that row's
 * isSelected flag. A caller moves the highlight through selectPosition, and convert then repaints
 * the rows from the flags.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemWikiTypeBinding
import com.zalreren.common.entity.WikiTypeBean
import com.zalreren.pethelper.util.ext.getCol

class WikiTypeAdapter :
    BaseQuickAdapter<WikiTypeBean, BaseViewHolder>(R.layout.item_wiki_type) {

    /**
     * 设置选择项并更改颜色
     */
    fun selectPosition(oldPosition: Int, position: Int) {
        // Both indices must be valid in data. If oldPosition equals position, the row still ends
        // up selected because the true assignment runs second.
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        // Rebinds every row, so both changed backgrounds are repainted.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: WikiTypeBean) {

        val binding = holder.getBinding(ItemWikiTypeBinding::bind)

        binding.run {
            typeNameText.text = item.wikiTypeName
            // A selected row is painted white. Every other row gets bg_default.
            if (item.isSelected) {
                typeRootLayout.setBackgroundColor(context.getCol(R.color.white))
            } else {
                typeRootLayout.setBackgroundColor(context.getCol(R.color.bg_default))
            }
        }

    }


}
