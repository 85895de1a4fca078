/*
 * Models one page of tags for Gson parsing, with paging counters beside the list of records.
 */
package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName

data class TagListBean(
    val countId: String,
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    /**
     * One tag; isFollow is read from JSON key ifollowed and, unlike every other field, is mutable
     * after parsing.
     */
    data class Record(
        val createTime: String,
        val followCount: Int,
        val isDeleted: Int,
        val partNumber: Long,
        val tagAvatar: String,
        val tagCategoryId: String,
        val tagClassificationId: String,
        val tagDescription: String,
        val tagId: String,
        val tagKindId: String,
        val tagName: String,
        val tagRecommendation: Int,
        val tagSort: Int,
        val updateTime: String,
        @SerializedName("ifollowed")
        var isFollow: Int = 0
    )
}
