package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 *@Description:    服务专用海报实体类
 */
@JsonClass(generateAdapter = true)
data class ServePosterEntity(
    var title: String = "",
    var des: String = "",
    var webUrl: String = "",
    var imageUrl: String = "",
    var logoString: String = "",
): Serializable
