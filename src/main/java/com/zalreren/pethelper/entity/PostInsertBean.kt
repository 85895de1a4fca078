/*
 * Carries a record whose JSON keys type, targetId, name, image and partNumber are mapped by @Json
 * onto these properties. Moshi generates its adapter, and missing keys take the defaults.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PostInsertBean(
    @Json(name = "type")
    val insertType: Int = 0,
    @Json(name = "targetId")
    val insertId: String = "",
    @Json(name = "name")
    val insertName: String = "",
    @Json(name = "image")
    val insertImage: String = "",
    @Json(name = "partNumber")
    val insertCount: Long = 0L
): Serializable
