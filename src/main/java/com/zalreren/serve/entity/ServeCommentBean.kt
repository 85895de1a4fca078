/*
 * Holds one comment record parsed from JSON, keeping every field as text except the ranking level.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter, and any field missing from the JSON keeps its
 * default: an empty string, or 0 for the ranking level.
 */
@JsonClass(generateAdapter = true)
data class ServeCommentBean(
    //创建时间
    val createTime: String = "",
    //评价内容
    val evaluationContent: String = "",
    //评价id
    val evaluationId: String = "",
    //评价图片
    val evaluationImage: String = "",
    //订单id
    val evaluationOrderId: String = "",
    val evaluationPlaceId: String = "",
    val evaluationReplyId: String = "",
    //打分
    val evaluationScore: String = "",
    //评论人id
    val evaluationUserId: String = "",
    val replyCount: String = "",
    val updateTime: String = "",
    val userAvatar: String = "",
    val userNickname: String = "",
    val rankingLevel: Int = 0

)
