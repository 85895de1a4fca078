/*
 * Carries the fields of a single tag as flat read-only values; being a data class with only vals,
 * it changes only by copy.
 */
package com.zalreren.common.entity

data class TagDetailBean(
    val createTime: String,
    val followCount: Long,
    val ifollowed: String,
    val partNumber: String,
    val isDeleted: Int,
    val tagAvatar: String,
    val tagClassificationId: String,
    val tagDescription: String,
    val webUrl: String,
    val tagCategoryId: String,
    val tagId: String,
    val tagKindId: String,
    val tagName: String,
    val tagRecommendation: Int,
    val tagSort: Int,
    val updateTime: String
)
