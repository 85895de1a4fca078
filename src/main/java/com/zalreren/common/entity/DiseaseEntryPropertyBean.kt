/*
 * Holds one entry property; Moshi maps the JSON key entryPropertyEntryId to entryId, and any
 * absent key takes its default.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiseaseEntryPropertyBean(
    val entryType: Int = 1,
    @Json(name = "entryPropertyEntryId")
    val entryId: String = "",
    val entryPropertyId: String = "",
    val entryPropertyTitle: String = "",
    val entryPropertyContent: String = "",
    val entryPropertyImage: String = ""
)
