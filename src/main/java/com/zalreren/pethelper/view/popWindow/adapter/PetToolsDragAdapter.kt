/*
 * Binds pet tool entries to rows showing an image and a name. Mixing in DraggableModule lets the
 * library's drag support reorder these rows.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemPetToolsDragBinding
import com.zalreren.pethelper.entity.PetToolsEntity

class PetToolsDragAdapter :
	BaseQuickAdapter<PetToolsEntity, BaseViewHolder>(R.layout.item_pet_tools_drag), DraggableModule {
	override fun convert(holder: BaseViewHolder, item: PetToolsEntity) {
		holder.getBinding(ItemPetToolsDragBinding::bind).apply {
			// petToolsRes must be a drawable resource id.
			petToolsImg.setImageResource(item.petToolsRes)
			petToolsName.text = item.petToolsName
		}
	}
}
