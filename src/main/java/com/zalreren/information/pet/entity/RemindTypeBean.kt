/*
 * Immutable record of a reminder type's seven fields, each defaulting to an empty string or zero,
 * so JSON keys that are missing keep these defaults.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemindTypeBean (
	val lastTime: String = "",
	val remindTypeAvatar: String = "",
	val remindTypeCategory: Int = 0,
    val remindTypeId: String = "",
	val remindTypeName: String = "",
	val remindTypeRemark: String = "",
	val remindTypeTypeId: String = ""
)
