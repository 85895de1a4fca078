/*
 * Shows a list of custom plan cycles in which one row carries the selected mark, drawing each
 * row's name and check image from the entity's isSelected flag. Callers move the mark with
 * selectPosition or remove every mark with clearSelection. Both methods change the backing data
 * first and then refresh the whole list, so convert redraws every check image.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetPlanCycleBinding
import com.zalreren.information.pet.entity.PlanCustomCycleEntity
import com.zalreren.pethelper.util.ext.setVisible

/**
 * @Description: 养宠计划 自定义周期
 */
class PetPlanCycleAdapter : BaseQuickAdapter<PlanCustomCycleEntity, BaseViewHolder>(R.layout.item_pet_plan_cycle) {

    /**
     * The caller must pass the previously selected index, because this method does not search for
     * it, and both indexes must lie inside data. If the same index is passed twice, that row ends
     * up selected, because the clear runs before the set.
     */
    fun selectPosition(oldPosition: Int, position: Int) {
        // 之前选中的
        data[oldPosition].isSelected = false

        // 新点击的
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PlanCustomCycleEntity) {
        val itemBinding: ItemPetPlanCycleBinding = holder.getBinding(ItemPetPlanCycleBinding::bind)
        itemBinding.nameText.text = item.cycleName
        itemBinding.selectedImage.setVisible(item.isSelected)
    }

    fun clearSelection() {
        for (item in data) {
            if (item.isSelected) {
                // 执行清除选择的逻辑
                item.isSelected = false
            }
        }
        notifyDataSetChanged()
    }
}
