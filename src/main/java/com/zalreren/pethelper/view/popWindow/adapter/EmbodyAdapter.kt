/*
 * Shows each EmbodyEntity as one item_pop_embody row whose only content is the entity's name in
 * embodyTv. The adapter holds no state, so each row depends only on the item bound to it.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemPopEmbodyBinding
import com.zalreren.pethelper.entity.EmbodyEntity

class EmbodyAdapter : BaseQuickAdapter<EmbodyEntity, BaseViewHolder>(R.layout.item_pop_embody) {

    override fun convert(holder: BaseViewHolder, item: EmbodyEntity) {
        val binding = holder.getBinding(ItemPopEmbodyBinding::bind)
        with(binding) {
            embodyTv.text = item.name
        }
    }
}
