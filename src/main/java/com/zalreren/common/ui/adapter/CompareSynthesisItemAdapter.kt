/*
 * Draws one overall score comparison row as two progress bars around the item name, each labelled
 * with its score and the "分" suffix. Each side gets its own tiled progress drawable.
 */
package com.zalreren.common.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCompareSynthesisItemBinding
import com.zalreren.common.entity.CompareSynthesisEntity
import com.zalreren.pethelper.util.ext.changeInt

class CompareSynthesisItemAdapter :
    BaseQuickAdapter<CompareSynthesisEntity, BaseViewHolder>(R.layout.item_compare_synthesis_item) {

    override fun convert(holder: BaseViewHolder, item: CompareSynthesisEntity) {
        holder.getBinding(ItemCompareSynthesisItemBinding::bind).apply {
            // The score is shown twice: as text exactly as stored, and as a bar position in the
            // integer form that changeInt produces.
            val lScore = item.lScore
            leftSynthesisTv.text = "${lScore}分 "
            leftSynthesisProgress.progress = lScore.changeInt()
            // The drawable is looked up again on every bind, so each side's look is reapplied to
            // recycled rows.
            leftSynthesisProgress.setProgressDrawableTiled(
                ContextCompat.getDrawable(context, R.drawable.bg_compare_left_progress)
            )
            synthesisTv.text = item.name
            rightSynthesisProgress.progress = item.rScore.changeInt()
            rightSynthesisProgress.setProgressDrawableTiled(
                ContextCompat.getDrawable(context, R.drawable.bg_compare_right_progress)
            )
            rightSynthesisTv.text = "${item.rScore}分 "
        }
    }
}
