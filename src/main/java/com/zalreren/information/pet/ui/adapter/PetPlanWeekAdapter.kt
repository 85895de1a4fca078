/*
 * Shows weekday rows for a custom weekly repeat, and any number of rows can be marked at once.
 * Each row reuses the cycle item layout and draws its name and check image from the entity's
 * isSelected flag. change flips one row and refreshes only that row, while clearSelection unmarks
 * every row and refreshes the list.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetPlanCycleBinding
import com.zalreren.information.pet.entity.PlanCustomWeekEntity
import com.zalreren.pethelper.util.ext.setVisible

/**
 * @Description: 养宠计划 自定义周循环
 */
class PetPlanWeekAdapter : BaseQuickAdapter<PlanCustomWeekEntity, BaseViewHolder>(R.layout.item_pet_plan_cycle) {

    /**
     * This toggles rather than sets, so a second tap on the same row unselects it. position must
     * lie inside data.
     */
    fun change(position: Int) {
        // 当前点击的
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: PlanCustomWeekEntity) {
        val itemBinding: ItemPetPlanCycleBinding = holder.getBinding(ItemPetPlanCycleBinding::bind)
        itemBinding.nameText.text = item.weekName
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
