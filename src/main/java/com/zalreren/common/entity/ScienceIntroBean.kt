package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *@Description:    攻略科普集合
 */
@JsonClass(generateAdapter = true)
data class ScienceIntroBean(
    @Json(name = "knowledgeLatitudeBackgroundImage")
    val backgroundImage: String = "",
    @Json(name = "knowledgeLatitudeBreedId")
    val breedId: String = "",
    @Json(name = "knowledgeLatitudeDescriptioin")
    val des: String = "",
    @Json(name = "knowledgeLatitudeGrowthCycle")
    val petCycle: Int = 0,
    @Json(name = "knowledgeLatitudeId")
    val knowledgeLatitudeId: String = "",
    @Json(name = "knowledgeLatitudeKindId")
    val kindId: String = "",
    @Json(name = "knowledgeLatitudeValue")
    val guideValue: Int = 0
)
