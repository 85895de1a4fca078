/*
 * Holds one reply to a goods review, converted to and from JSON by a Moshi adapter. Every property
 * has a default, so a field absent from the JSON decodes as an empty string or zero rather than
 * failing.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each property to a JSON key of the same name, because no property is
 * renamed with a Json annotation.
 */
@JsonClass(generateAdapter = true)
data class GoodsReplyBean(val createTime: String = "",
                          val endTime: String = "",
                          val goodsReviewsReplyCommentId: String = "",
                          val goodsReviewsReplyContent: String = "",
                          val goodsReviewsReplyId: String = "",
                          val goodsReviewsReplyTargetId: String = "",
                          val goodsReviewsReplyTargetUserId: String = "",
                          val targetUserNickname: String = "",
                          val goodsReviewsReplyType: Int = 0,
                          val goodsReviewsReplyUserId: String = "",
                          val userAvatar: String = "",
                          val userNickname: String = "",
                          val growthValue: String = "",
                          val rankingLevel: Int = 0,
                          val id: String = "",
                          val isDeleted: String = "",
                          val startTime: String = "",
                          val updateTime: String = "")
