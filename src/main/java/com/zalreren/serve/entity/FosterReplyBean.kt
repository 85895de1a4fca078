/*
 * Holds one evaluation reply as nine string fields, each defaulting to an empty string; the
 * JsonClass annotation asks Moshi to generate its adapter.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FosterReplyBean(
    val evaluationReplyContent: String = "",
    val evaluationReplyEvaluationId: String = "",
    val evaluationReplyId: String = "",
    val evaluationReplyOrderId: String = "",
    val evaluationReplyUserId: String = "",
    val userAvatar: String = "",
    val userNickname: String = "",
    val updateTime: String = "",
    val createTime: String = ""
)
