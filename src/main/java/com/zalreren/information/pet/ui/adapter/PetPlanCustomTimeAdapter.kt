/*
 * Shows a list of custom reminder times, choosing a layout for each item. ItemTypeDelegate maps
 * items with isAdd set to the add layout and all others to the time layout. convert then binds
 * only the time rows, and it hides the delete icon on the first row. Taps on petPlanCustomDel are
 * reported to the host as child clicks.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetPlanCustomTimeBinding
import com.zalreren.information.pet.entity.PetPlanCustomTimeEntity
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class PetPlanCustomTimeAdapter: BaseDelegateMultiAdapter<PetPlanCustomTimeEntity, BaseViewHolder>() {

    companion object {
        const val TYPE_TIME = 0
        const val TYPE_ADD = 1
    }

    init {
        // The delegate must be set first, because getMultiTypeDelegate returns it and the safe
        // calls would skip registering both layouts if it were null.
        setMultiTypeDelegate(ItemTypeDelegate())
        getMultiTypeDelegate()
            ?.addItemType(TYPE_TIME, R.layout.item_pet_plan_custom_time)
            ?.addItemType(TYPE_ADD, R.layout.item_pet_plan_custom_add)

        addChildClickViewIds(R.id.petPlanCustomDel)
    }

    override fun convert(holder: BaseViewHolder, item: PetPlanCustomTimeEntity) {
        // Add rows need no data bound, so only TYPE_TIME is handled.
        when(holder.itemViewType) {
            TYPE_TIME -> {
                val binding = holder.getBinding(ItemPetPlanCustomTimeBinding::bind)
                binding.timeText.text = item.timeStr
                // The row at absolute position 0 hides its delete icon, and every later time row
                // shows it.
                if (holder.absoluteAdapterPosition == 0) {
                    binding.deleteImage.gone()
                } else {
                    binding.deleteImage.visible()
                }
            }
        }
    }

    class ItemTypeDelegate: BaseMultiTypeDelegate<PetPlanCustomTimeEntity>() {
        /**
         * Decided per position from the full data list, so the isAdd flag alone picks the layout.
         */
        override fun getItemType(data: List<PetPlanCustomTimeEntity>, position: Int): Int =
            if (data[position].isAdd) TYPE_ADD else TYPE_TIME
    }
}
