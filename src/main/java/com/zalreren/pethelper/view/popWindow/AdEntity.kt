/*
 * Holds one advertisement record for Gson, whose SerializedName annotations map the
 * operationActivity JSON keys onto shorter ad property names.
 */
package com.zalreren.pethelper.view.popWindow

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because this class is Serializable, every property must stay serializable; fields without
 * annotations match JSON keys by their own names.
 */
data class AdEntity(
    val createTime: String,
    val isDeleted: Int,
    @SerializedName("operationActivityDescription")
    val adDescription: String,
    @SerializedName("operationActivityFrequency")
    val adFrequency: Int,
    @SerializedName("operationActivityId")
    val adId: String,
    @SerializedName("operationActivityImage")
    val adImage: String,
    @SerializedName("operationActivityLink")
    val adLink: String,
    @SerializedName("operationActivityName")
    val adName: String,
    val operationActivitySort: Int,
    val operationActivityStatus: Int,
    val updateTime: String
) : Serializable
