package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 *  @文件名:   TagCategoryBean
 *
 */
@JsonClass(generateAdapter = true)
data class TagCategoryBean(
    val tagCategoryId: String = "",
    val tagCategoryName: String = "",
    val tagCategoryType: Int = 0,
    val tags: List<TagBean> = listOf(),
    val tagCategoryAvatar: String = "",
    val tagCategorySort: String = "",
    @Transient
    var isSelected:Boolean = false,
    var num: Int = 0
)
