/*
 * Holds one reminder entry read from JSON; every field defaults to an empty string or zero, so
 * absent keys still produce an instance.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetPostRemindBean(
        val lastTime: String = "",
        val remindTypeAvatar: String = "",
        val remindTypeCategory: Int = 0,
        val remindTypeId: String = "",
        val remindTypeName: String = "",
        val remindTypeRemark: String = "",
        val remindTypeTypeId: String = ""
)
