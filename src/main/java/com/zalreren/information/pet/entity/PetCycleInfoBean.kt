package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonClass

/**
 *
 * @Description 周期信息
 */
@JsonClass(generateAdapter = true)
data class PetCycleInfoBean (
    // 第几天
    val day : Int,
    // 周期阶段名
    val cycleName : String,
)
