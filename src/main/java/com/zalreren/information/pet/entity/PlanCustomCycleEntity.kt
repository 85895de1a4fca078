package com.zalreren.information.pet.entity

/**
 * Describe：周期实体类
 */
data class PlanCustomCycleEntity(
    val cycleId: String = "",
    val cycleName: String = "",
    var isSelected: Boolean = false
)
