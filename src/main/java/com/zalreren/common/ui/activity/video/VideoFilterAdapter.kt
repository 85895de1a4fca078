/*
 * Shows filter choices as items with a name and a round icon. A selected item shows a fixed
 * selected image. Other items load "icon.png" from inside their filterPath, or a default icon when
 * filterPath is null. updateSelection flips two flags and redraws every row, so convert reads
 * isSelected again on each bind.
 */
package com.zalreren.common.ui.activity.video

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemVideoFilterBinding
import com.zalreren.pethelper.util.ImageLoader

class VideoFilterAdapter : BaseQuickAdapter<VideoFilterEntity, BaseViewHolder>(R.layout.item_video_filter) {
    /**
     * 用于更新选中状态
     */
    fun updateSelection(oldPosition: Int, position: Int) {
        // Both positions must be inside data, or this throws.
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: VideoFilterEntity) {
        holder.getBinding(ItemVideoFilterBinding::bind).run {
            filterNameText.text = item.filterName
            // This check comes first, so a selected item never shows its own icon.
            if (item.isSelected) {
                filterImage.setImageResource(R.mipmap.ic_video_filter_selected)
            } else if (item.filterPath != null) {
                // For example, a filterPath of "filters/warm" loads "filters/warm/icon.png".
                val filterPath = item.filterPath + "/icon.png"
                ImageLoader.loadCircle(context, filterPath, filterImage)
            } else {
                ImageLoader.loadCircle(context, R.mipmap.ic_video_filter_origin, filterImage)
            }
        }
    }
}
