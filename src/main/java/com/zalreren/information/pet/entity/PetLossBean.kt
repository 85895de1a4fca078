/*
 * Holds one scan-code record for Moshi, mapping prefixed JSON keys to short properties; keys
 * absent from the JSON fall back to these defaults, including fixed coordinates.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetLossBean(
    @Json(name = "cardScanCodeRecordAddress")
    val address: String = "",
    @Json(name = "cardScanCodeRecordCardId")
    val cardId: String = "",
    @Json(name = "cardScanCodeRecordId")
    val recordId: String = "",
    @Json(name = "cardScanCodeRecordLatitude")
    var lat: Double = 39.993743,
    @Json(name = "cardScanCodeRecordLongitude")
    var lng: Double = 116.472995,
    val createTime: String = ""
)
