/*
 * Holds one menu tab whose properties are read from JSON keys with a menuConfiguration prefix,
 * each defaulting to an empty string when missing.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CulTabBean(
    @Json(name = "menuConfigurationAvatar")
    val menuAvatar: String = "",
    @Json(name = "menuConfigurationId")
    val menuId: String = "",
    @Json(name = "menuConfigurationName")
    val menuName: String = "",
    @Json(name = "menuConfigurationUrl")
    val menuUrl: String = ""
)
