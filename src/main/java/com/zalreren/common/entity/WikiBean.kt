package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  Wiki|百科实体
 */
@JsonClass(generateAdapter = true)
data class WikiBean(
    val featureDescription: String = "",
    val featureListId: String = "",
    val featureListName: String = "",
    val featureListType: Int = 0,
    @Json(name = "featureId") val wikiId: String = "",
    @Json(name = "featureName") val wikiName: String = "",
    @Json(name = "featureCoverImage") val wikiCover: String = "",
    val webUrl: String
)
