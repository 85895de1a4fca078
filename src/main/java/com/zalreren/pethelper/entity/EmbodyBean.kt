/*
 * Immutable holder pairing an id with a name, compared by value.
 */
package com.zalreren.pethelper.entity

data class EmbodyBean(
    val id: String,
    val name: String,
)
