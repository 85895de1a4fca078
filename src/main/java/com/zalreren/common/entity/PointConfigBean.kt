package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 积分配置
 */
@JsonClass(generateAdapter = true)
data class PointConfigBean(
    val pointsConfigId: Int = 0,
    val pointsConfigDescription: String = "",
    //积分种类
    val pointsConfigKind: Int = -1,
    val pointsConfigScore: Int = 0,
    val pointsConfigUrl: String = ""
)
