/*
 * Holds an id and a name, both required strings, compared by value.
 */
package com.zalreren.pethelper.entity

data class EmbodyEntity(
    val id: String,
    val name: String
)
