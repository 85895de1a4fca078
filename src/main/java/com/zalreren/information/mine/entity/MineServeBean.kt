/*
 * Immutable record in which every field has a default, so it can be built with no arguments.
 */
package com.zalreren.information.mine.entity

data class MineServeBean(
    val petName: String = "",
    val petGender: Int = 0,
    val petAge: String = "",
    val content: String = ""
)
