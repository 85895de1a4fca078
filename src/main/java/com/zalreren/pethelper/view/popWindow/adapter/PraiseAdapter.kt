/*
 * Renders praise options as rows with a small image and content text. It keeps no selection state,
 * so click handling stays with whoever attaches listeners.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemPraiseBinding
import com.zalreren.pethelper.op.PraiseOp

class PraiseAdapter : BaseQuickAdapter<PraiseOp, BaseViewHolder>(R.layout.item_praise) {
    override fun convert(holder: BaseViewHolder, item: PraiseOp) {
        holder.getBinding(ItemPraiseBinding::bind).apply {
            praiseIv.setImageResource(item.smallRes)

            praiseNameTv.text = item.content
        }
    }
}
