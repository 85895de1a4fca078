/*
 * Models one knowledge guide entry parsed from JSON: its text, images, routes, breed and kind
 * labels, and its expansion items.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter uses these Kotlin defaults for missing fields, so strings come back
 * empty and numbers zero.
 */
@JsonClass(generateAdapter = true)
data class CluGuideBean(
    val knowledgeBanner: String = "",
    val knowledgeBannerRouter: String = "",
    val knowledgeBreedId: String = "",
    val knowledgeContent: String = "",
    val knowledgeCoverImage: String = "",
    val knowledgeGrowthCycle: Int = 0,
    val knowledgeId: String = "",
    val knowledgeKindId: String = "",
    val kindName: String = "",
    val knowledgeLatitude: Int = 0,
    val knowledgeName: String = "",
    val knowledgeSummary: String = "",
    val knowledgeReference: String = "",
    val knowledgeToolsRouter: String = "",
    val webUrl: String = "",
    val breedName:String = "",
    val knowledgeExpansionList: List<KnowledgeExpansionBean> = emptyList()
)
