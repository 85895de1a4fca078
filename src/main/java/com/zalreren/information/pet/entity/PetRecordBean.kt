/*
 * Holds a record id, image and name, each defaulting to an empty string.
 */
package com.zalreren.information.pet.entity

data class PetRecordBean(
    val recordId: String = "",
    val img: String = "",
    val name: String = "",
)
