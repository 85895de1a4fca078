/*
 * Plain mutable day record with a status and today flag, without a Moshi adapter.
 */
package com.zalreren.common.entity

data class SignEntity(
    var day: String = "",
    var status: Int = 0,
    var isToday: Boolean = false
)
