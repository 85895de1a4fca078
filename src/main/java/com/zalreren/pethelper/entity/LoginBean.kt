/*
 * Login response holding the access and refresh tokens, each defaulting to an empty string.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBean(@Json(name = "access_token") val token: String = "",
                     @Json(name = "refresh_token") val refreshToken: String = "")
