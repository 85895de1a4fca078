/*
 * Lists FoodCategoryBean tags and marks the selected one by its background colour. The selection
 * is stored in each bean's isSelected flag. changeSelection moves that flag and triggers a rebind
 * that repaints the backgrounds.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getViewBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTagChooseTypeBinding
import com.zalreren.common.entity.FoodCategoryBean
import com.zalreren.pethelper.util.ext.getCol

class EatTypeAdapter : BaseQuickAdapter<FoodCategoryBean, BaseViewHolder>(R.layout.item_tag_choose_type) {
    /**
     * Both indexes must lie inside data, or the list access throws. Only oldPosition is cleared,
     * so a single selection holds only if the caller passes the previous one. Equal positions
     * leave that item selected.
     */
    fun changeSelection(oldPosition: Int, position: Int){
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FoodCategoryBean) {
        val itemTagChooseTypeBinding : ItemTagChooseTypeBinding = holder.getViewBinding(ItemTagChooseTypeBinding::bind)
        itemTagChooseTypeBinding.tagChooseTypeName.text = item.foodCategoryName
        if(item.isSelected){
            itemTagChooseTypeBinding.tagChooseTypeRoot.setBackgroundColor(context.getCol(R.color.white))
        }else{
            itemTagChooseTypeBinding.tagChooseTypeRoot.setBackgroundColor(context.getCol(R.color.bg_default))
        }
    }
}
