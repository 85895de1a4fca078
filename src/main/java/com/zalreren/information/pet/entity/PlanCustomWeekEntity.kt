/*
 * Holds one weekday option with an id, a label and a selection flag.
 */
package com.zalreren.information.pet.entity

data class PlanCustomWeekEntity(
    val weekId: String = "",
    val weekName: String = "",
    var isSelected: Boolean = false
)
