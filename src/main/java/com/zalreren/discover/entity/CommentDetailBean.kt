/*
 * Holds one comment's details as read from JSON: the post it belongs to, the author's profile
 * fields, and the reply and upvote counts.
 */
package com.zalreren.discover.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; no field is nullable or has a default, so a missing or null key
 * fails parsing, and commentStatus and growthValue must be JSON numbers while replyCount must be a
 * string.
 */
@JsonClass(generateAdapter = true)
data class CommentDetailBean(
    val commentContent: String,
    val commentId: String,
    val commentPostId: String,
    val commentPostTitle: String,
    val commentPostType: String,
    val commentStatus: Int,
    val commentUserAvatar: String,
    val commentUserId: String,
    val commentUserNickname: String,
    val isPublisher: String,
    val growthValue: Int,
    val createTime: String,
    val isDeleted: String,
    val replyCount: String,
    val iupvoted: String,
    val commentUpvoteCount: String,
    val updateTime: String,
)
