/*
 * Holds a time, a nullable description and an integer status that defaults to 0.
 */
package com.zalreren.information.pet.entity

data class PetRecordDetailBean(
    val time: String = "",
    val description: String? = null,
    val status: Int = 0
)
