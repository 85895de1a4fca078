package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * The JSON keys type, targetId, name, image and partNumber map onto these differently named
 * properties.
 */
@JsonClass(generateAdapter = true)
data class PostInsertBean(
        @Json(name = "type") @SerializedName("type")
        val insertType: Int,
        @Json(name = "targetId") @SerializedName("targetId")
        val insertId: String,
        @Json(name = "name") @SerializedName("name")
        val insertName: String,
        @Json(name = "image") @SerializedName("image")
        val insertImage: String,
        @Json(name = "partNumber") @SerializedName("partNumber")
        val insertCount: Long) : Serializable
