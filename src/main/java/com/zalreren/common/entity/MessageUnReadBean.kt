package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Unread counters of v1/message/get/noread/count, one per message kind, as the server's strings.
 */
@JsonClass(generateAdapter = true)
data class MessageUnReadBean(
    val messageCommentCount: String? = "",
    val messageReplyCount: String? = "",
    val messageInviteCount: String? = "",
    val messageUpvoteCount: String? = "",
    val messageFavoriteCount: String? = "",
    val messageOfficialCount: String? = "",
)
