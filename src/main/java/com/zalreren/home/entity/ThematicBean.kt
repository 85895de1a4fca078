/*
 * Holds eight string fields for one feature entry, each defaulting to an empty string, and asks
 * Moshi to generate its JSON adapter.
 */
package com.zalreren.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThematicBean(
    val featureCoverImage: String = "",
    val featureDescription: String = "",
    val featureId: String = "",
    val featureListId: String = "",
    val featureListName: String = "",
    val featureListType: String = "",
    val featureName: String = "",
    val webUrl: String = ""
)
