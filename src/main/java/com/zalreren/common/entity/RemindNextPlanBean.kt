package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 接下来的提醒计划
 */
@JsonClass(generateAdapter = true)
data class RemindNextPlanBean(
        // 宠物昵称
        val petNickname: String = "",
        // 提醒计划编号
        val remindPlanId: String = "",
        // 提前提醒
        val remindPlanInAdvance: Int = 0,
        // 提醒计划药品
        val remindPlanMedicine: String = "",
        // 提醒周期
        val remindPlanPeriod: Int = 0,
        // 结束日期
        val remindPlanPeriodEnd: String = "",
        // 所属宠物编号
        val remindPlanPetId: String = "",
        // 提醒计划配图
        val remindPlanPhoto: String = "",
        // 计划状态
        val remindPlanStatus: Int = 0,
        // 提醒时间
        val remindPlanTime: String = "",
        // 提醒类型
        val remindTypeName: String = ""
)
