/*
 * Binds each membership purchase record to an item_vip_record row, labelling the plan name with a
 * fixed prefix and showing the record's end time and pay time. LoadMoreModule lets the hosting
 * list attach paged loading to this adapter.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemVipRecordBinding
import com.zalreren.information.mine.entity.MemberShipRecordBean
import com.zalreren.pethelper.util.ext.sliceStr

class VipRecordAdapter : BaseQuickAdapter<MemberShipRecordBean, BaseViewHolder>(R.layout.item_vip_record), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: MemberShipRecordBean) {
        holder.getBinding(ItemVipRecordBinding::bind).apply {
            planNameTv.text="甜宠会员卡 · ${item.membershipRecordPlanName}"
            // Only the 0..9 slice of the end time is shown, while the pay time is shown in full.
            effectiveTv.text = item.membershipRecordEndTime.sliceStr(0..9)
            payTimeTv.text = item.membershipRecordPayTime
        }
    }
}
