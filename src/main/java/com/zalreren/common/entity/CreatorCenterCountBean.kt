package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * FileName: CreatorCenterCountBean
 * Description: 创作中心 统计数据
 */
@JsonClass(generateAdapter = true)
data class CreatorCenterCountBean (
    var name: String = "",
    @Json(name = "totalNumber")
    var totalNum: Long = 0L,
    @Json(name = "diffValue")
    var diffNum: Long = 0L
)
