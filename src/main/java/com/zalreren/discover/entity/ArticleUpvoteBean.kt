/*
 * Moshi-generated adapters parse a paged list of article upvotes, in which the outer bean carries
 * paging counters and sort orders and each nested Record describes one upvoting user.
 */
package com.zalreren.discover.entity

import com.zalreren.pethelper.util.TimeUtil
import com.squareup.moshi.JsonClass

/**
 * None of the properties has a default value, so the generated adapter throws a JsonDataException
 * when any of them is missing from the JSON or holds null.
 */
@JsonClass(generateAdapter = true)
data class ArticleUpvoteBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * Each Order pairs a column name with an ascending flag, and both fields are required when
     * parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Order(
        val asc: Boolean,
        val column: String
    )
    /**
     * Omitted times call TimeUtil.getCurTimeString() on each construction; follow status and growth value are mutable,
     * and changing them alters equals and hashCode.
     */
    @JsonClass(generateAdapter = true)
    data class Record(
        val createTime: String = TimeUtil.getCurTimeString(),
        var currentUserFollowStatus: Int,
        var growthValue: Int,
        val isDeleted: String ="",
        val updateTime: String = TimeUtil.getCurTimeString(),
        val upvoteId: String ="",
        val upvoteTargetId:  String ="",
        val upvoteTargetType: String="",
        val upvoteUserAvatar: String,
        val upvoteUserId: String,
        val upvoteUserNickname:  String,
        val upvoteUserProfile: String
    )
}
