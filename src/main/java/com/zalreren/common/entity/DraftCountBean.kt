/*
 * Five draft counts kept as strings, each defaulting to "0" when absent from the JSON.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftCountBean(
    val articleCount: String = "0",    //  文章
    val notesCount: String = "0",    // 笔记
    val qaCount: String = "0",    // 问答
    val totalCount: String = "0",    // 所有
    val tweetCount: String = "0",    // 动态
)
