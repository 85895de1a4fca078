package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPetsBinding

/**
 * One line of text per pet in a service order (name, breed and age, already joined by the caller).
 */
class PetsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pets) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getBinding(ItemPetsBinding::bind).petsTv.text = item
    }

}
