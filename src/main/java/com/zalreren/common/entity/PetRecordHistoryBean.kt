/*
 * Holds one reminder-plan history record for Moshi; every property has a default, so absent JSON
 * keys become empty strings or 0, and @Transient year stays out of JSON and mutable.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetRecordHistoryBean(
    val remindPlanId: String = "",
    val remindPlanInAdvance: String = "",
    val remindPlanIsDeleted: String = "",
    val remindPlanMedicine: String = "",
    val remindPlanPeriod: String = "",
    val remindPlanPetId: String = "",
    val remindPlanPhoto: String = "",
    val remindPlanStatus: Int = 0,
    val remindPlanTime: String = "",
    val remindPlanTypeId: String = "",
    val difference: Int = 0,
    @Transient
    var year: String = ""
)
