/*
 * Holds one reminder plan's fields, with pet and type names, as an immutable value.
 */
package com.zalreren.common.entity

/**
 * No property has a default or nullable type, so every argument is required.
 */
data class RemindNextPlan(
    val createTime: String,
    val isDeleted: Int,
    val petNickname: String,
    val remindPlanId: String,
    val remindPlanInAdvance: Int,
    val remindPlanMedicine: String,
    val remindPlanPeriod: Int,
    val remindPlanPeriodEnd: String,
    val remindPlanPetId: String,
    val remindPlanPhoto: String,
    val remindPlanStatus: Int,
    val remindPlanTime: String,
    val remindPlanTypeId: String,
    val remindTypeName: String,
    val updateTime: String
)
