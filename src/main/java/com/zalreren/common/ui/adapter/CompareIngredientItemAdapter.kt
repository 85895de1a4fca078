/*
 * Fills one ingredient comparison row with the ingredient name in the middle and the left and
 * right scores beside it.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCompareIngredientItemBinding
import com.zalreren.common.entity.CompareIngredientEntity

class CompareIngredientItemAdapter :
    BaseQuickAdapter<CompareIngredientEntity, BaseViewHolder>(R.layout.item_compare_ingredient_item) {

    override fun convert(holder: BaseViewHolder, item: CompareIngredientEntity) {
        holder.getBinding(ItemCompareIngredientItemBinding::bind).apply {
            // Every value is shown exactly as stored, with no formatting and no placeholder for
            // empty values.
            ingredientTv.text = item.name
            leftIngredientTv.text = item.lScore
            rightIngredientTv.text = item.rScore
        }
    }
}
