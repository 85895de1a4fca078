/*
 * Shows image thumbnails and marks the selected one. The selection lives in each ImageEntity's
 * isSelected flag. The caller moves it with updateSelection, which rewrites the flags and rebinds
 * every row. convert then shows the marker only on the flagged item.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPreviewSmallBinding
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class PreviewAdapter: BaseQuickAdapter<ImageEntity, BaseViewHolder>(R.layout.item_preview_small) {

    /**
     * Both positions must be valid indexes into data. If they are equal, the item stays selected
     * because true is written last.
     */
    fun updateSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        // A full refresh rebinds both rows, so convert redraws the old and the new marker.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ImageEntity) {
        holder.getBinding(ItemPreviewSmallBinding::bind).apply {
            val imagePath = item.imagePath
            ImageLoader.load(context, imagePath, previewSmallIv)
            // Both branches set the marker explicitly, so a recycled row never keeps the previous
            // item's state.
            if (item.isSelected)
                previewSmallSel.visible()
            else
                previewSmallSel.gone()
        }
    }

}
