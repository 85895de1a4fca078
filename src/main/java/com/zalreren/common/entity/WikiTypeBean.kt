package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 目录类型
 */
@JsonClass(generateAdapter = true)
data class WikiTypeBean(
    /**
     * 目录图像
     */
    val featureListCoverImage: String = "",
    /**
     * 目录描述
     */
    val featureListDescription: String = "",
    /**
     * 目录Id
     */
    @Json(name = "featureListId")
    val wikiTypeId: String = "",
    /**
     * 目录名称
     */
    @Json(name = "featureListName")
    val wikiTypeName: String = "",
    /**
     * 目录类型
     */
    val featureListType: Int = 0,
    /**
     * 是否为选择状态
     */
    @Transient
    var isSelected: Boolean = false
)
