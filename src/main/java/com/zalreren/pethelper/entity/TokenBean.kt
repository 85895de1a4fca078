/*
 * Holds access and refresh token strings, both defaulting to empty.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenBean(
    val access_token: String = "",
    val refresh_token: String = "",
)
