/*
 * Shows each breed entry as a row: its show text becomes the label, and its isSelect flag sets the
 * label's selected state.
 */
package com.zalreren.serve.ui.serveMenu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.databinding.ItemServeMenuBreedBinding
import com.zalreren.serve.R

class ServeBreedAdapter :
    BaseQuickAdapter<ServeBreedItem, BaseViewHolder>(R.layout.item_serve_menu_breed) {
    override fun convert(holder: BaseViewHolder, item: ServeBreedItem) {
        holder.getBinding(ItemServeMenuBreedBinding::bind).run {
            menuBreedName.text = item.show
            // This is set on every bind, so a recycled row never keeps an old highlight.
            menuBreedName.isSelected = item.isSelect
        }
    }
}
