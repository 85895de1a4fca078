package com.zalreren.discover.entity

import g.l0.a.m0
import com.squareup.moshi.JsonClass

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
    @JsonClass(generateAdapter = true)
    data class Order(
        val asc: Boolean,
        val column: String
    )
    /**
     * Omitted times call m0.k() on each construction; follow status and growth value are mutable,
     * and changing them alters equals and hashCode.
     */
    @JsonClass(generateAdapter = true)
    data class Record(
        val createTime: String = m0.k(),
        var currentUserFollowStatus: Int,
        var growthValue: Int,
        val isDeleted: String ="",
        val updateTime: String = m0.k(),
        val upvoteId: String ="",
        val upvoteTargetId:  String ="",
        val upvoteTargetType: String="",
        val upvoteUserAvatar: String,
        val upvoteUserId: String,
        val upvoteUserNickname:  String,
        val upvoteUserProfile: String
    )
}
