/*
 * Binds each EvaluationMenuBean to one list row, setting the name text from show and the name
 * view's selected state from isSelect, for use by EvaluationMenu.
 */
package com.zalreren.common.ui.menu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.databinding.ItemServeMenuBreedBinding
import com.zalreren.common.R

class EvaluationMenuAdapter :
    BaseQuickAdapter<EvaluationMenuBean, BaseViewHolder>(R.layout.item_serve_menu_breed) {
    override fun convert(holder: BaseViewHolder, item: EvaluationMenuBean) {
        // The row binding comes from the holder through getBinding instead of a fresh bind call on
        // every convert.
        val viewBinding: ItemServeMenuBreedBinding = holder.getBinding(ItemServeMenuBreedBinding::bind)
        viewBinding.menuBreedName.text = item.show
        // Setting the view's selected state lets state-dependent styling mark the chosen row.
        viewBinding.menuBreedName.isSelected = item.isSelect
    }
}
