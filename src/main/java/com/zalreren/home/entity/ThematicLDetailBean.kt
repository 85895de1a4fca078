/*
 * Holds one themed feature's cover image, description, id, web URL, name and posts, each
 * defaulting to an empty value when absent from JSON.
 */
package com.zalreren.home.entity

import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.entity.PostDetailBean

@JsonClass(generateAdapter = true)
data class ThematicLDetailBean(
    val featureCoverImage: String = "",
    val featureDescription: String = "",
    val featureId: String = "",
    val webUrl: String = "",
    val featureName: String = "",
    val postList: List<PostDetailBean> = emptyList()
)
