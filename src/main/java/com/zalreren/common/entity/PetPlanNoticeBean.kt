/*
 * Holds one pet-plan reminder notice. The annotation asks Moshi's code generator for an adapter,
 * and every property has a default, so fields missing from the JSON become empty strings or zero.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetPlanNoticeBean(
    val createTime: String = "",
    val difference: Int = 0,
    val notificationRecordDelay: String = "",
    val notificationRecordId: String = "",
    val notificationRecordPlanId: String = "",
    val notificationRecordStatus: String = "",
    val notificationRecordType: Int = 0,
    val notificationRecordUserId: String = "",
    val petNickName: String = "", //宠物名称
    val remindPlanStatus: Int = 0,
    val remindPlanTime: String = "", //提醒时间
    val remindTypeName: String = "",
    val updateTime: String = ""
)
