/*
 * Holds three strings plus a selection flag that the JSON adapter ignores.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteTypeBean(
    val kindId: String = "",
    val kindName: String = "",
    val kindAvatar: String = "",
    @field:Transient
    var isSelected: Boolean = false
)
