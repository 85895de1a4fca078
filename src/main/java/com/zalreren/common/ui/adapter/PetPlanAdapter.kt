/*
 * Binds each pet plan reminder record to one list row. The record's notification type switches the
 * title and both button labels between a reminder form (type 0) and a confirmation form (any other
 * value).
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetPalnBinding
import com.zalreren.common.entity.PetPlanNoticeBean
import com.zalreren.pethelper.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 宠物计划提醒
 */
class PetPlanAdapter :
    BaseQuickAdapter<PetPlanNoticeBean, BaseViewHolder>(R.layout.item_pet_paln),
    LoadMoreModule {
        init {
            // Registering both buttons as child click views routes their taps to the adapter's
            // child-click listener, so the host screen can tell which button was pressed in which
            // row.
            addChildClickViewIds(R.id.leftTv, R.id.rightTv)
        }
    override fun convert(holder: BaseViewHolder, item: PetPlanNoticeBean) {
        with(holder.getBinding(ItemPetPalnBinding::bind)) {
            tsDataTv.text = item.updateTime
            petNameTv.text = item.petNickName
            // The plan time is parsed and then re-formatted, which keeps only the year-month-day
            // part.
            taskDataTv.text = TimeUtil.date2String(TimeUtil.string2Date(item.remindPlanTime),SimpleDateFormat("yyyy-MM-dd", Locale.ROOT))
            taskDesTv.text = item.remindTypeName
            // The day count is shown exactly as the record holds it.
            taskRemarkTv.text = "距离下次${item.remindTypeName}还有${item.difference}天"
            titleTv.text = if (item.notificationRecordType == 0) "宠物计划提醒" else "宠物计划确认"
            leftTv.text =if (item.notificationRecordType == 0) "知道了" else "未完成"
            rightTv.text = if (item.notificationRecordType == 0) "延期一天" else "已完成"
        }
    }
}
