/*
 * Immutable id and name pair; as a data class it compares by value.
 */
package com.zalreren.information.pet.entity

data class PetGender(
    val id: String,
    val name: String
)
