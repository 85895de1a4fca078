/*
 * Immutable record of one tag, with every field stored as a string and none defaulted.
 */
package com.zalreren.common.entity

data class HotTagBean(
    val createTime: String,
    val isDeleted: String,
    val tagCategoryId: String,
    val tagId: String,
    val tagKindId: String,
    val tagName: String,
    val tagRecommendation: String,
    val tagSort: String,
    val updateTime: String
)
