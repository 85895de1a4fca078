package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson maps the JSON keys type, targetId, name, image and partNumber onto these differently named
 * properties.
 */
data class PostInsertBean(
        @SerializedName("type")
        val insertType: Int,
        @SerializedName("targetId")
        val insertId: String,
        @SerializedName("name")
        val insertName: String,
        @SerializedName("image")
        val insertImage: String,
        @SerializedName("partNumber")
        val insertCount: Long) : Serializable
