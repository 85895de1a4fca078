/*
 * Renders a sectioned list of pet reminders, where header rows show a String title and item rows
 * show a RemindTypeBean's icon, name and a time derived from its last time. The base section
 * adapter routes each PetRecordSection to convertHeader or convert, using the header and item
 * layouts given to its constructor.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetRecordBinding
import com.zalreren.information.databinding.ItemPetRecordHeaderBinding
import com.zalreren.information.pet.entity.PetRecordSection
import com.zalreren.information.pet.entity.RemindTypeBean
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.sliceStr

/**
 * 宠物提醒adapter
 */
class PetRecordAdapter :
    BaseSectionQuickAdapter<PetRecordSection, BaseViewHolder>(R.layout.item_pet_record_header,R.layout.item_pet_record){

    override fun convert(holder: BaseViewHolder, item: PetRecordSection) {
        val binding = holder.getBinding(ItemPetRecordBinding::bind)
        // The entity of a non-header section is cast directly, so item sections must carry a
        // RemindTypeBean.
        val info = item.entity  as RemindTypeBean
        binding.apply {
            petRecordImg.setBackgroundResource(RemindOp.imgOf(info.remindTypeTypeId))
            petRecordName.text = info.remindTypeName
            // A blank or null lastTime gives empty text. Otherwise the slice 0..9 of lastTime is
            // given the fixed end-of-day time 23:59:59 before conversion, so the result is
            // measured against the end of that day rather than the stored time of day.
            petRecordTime.text = if(info.lastTime.isNullOrBlank()) "" else TimeConvertUtil.convertAfterTime(info.lastTime.sliceStr(0..9)+" 23:59:59")
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: PetRecordSection) {
        val binding = helper.getBinding(ItemPetRecordHeaderBinding::bind)
        // A header whose entity is not a String keeps whatever text the recycled view already had.
        if(item.entity is String){
            binding.petRecordHeaderName.text = item.entity
        }
    }

}
