package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * Describe: 标签分类
 *
 */
@JsonClass(generateAdapter = true)
data class TagTypeBean(
        val tagGroupAvatar: String = "",
        val tagGroupDescription: String = "",
        val tagGroupId: String = "",
        val tagGroupImage: String = "",
        val tagGroupName: String = "",
        val tagGroupRelateTagId: List<String> = listOf(),
        val tagGroupShow: Int = 0,
        val tagName: String = "",
        @Transient var isSelected: Boolean = false // 是否选中
)
