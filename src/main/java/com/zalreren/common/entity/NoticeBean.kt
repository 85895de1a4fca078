/*
 * Holds one message record decoded from JSON, all fields strings except two ints; only
 * messageStatus and messageTargetUserNickname are mutable, so those two can be updated after
 * decoding.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class; a missing JSON key takes its constructor default,
 * such as an empty string, rankingLevel 0 or upvoteAttitude 1.
 */
@JsonClass(generateAdapter = true)
data class NoticeBean(
    val createTime: String = "",
    val messageContent: String = "",
    val messageId: String = "",
    val postType: String = "",
    val postId: String = "",
    val messageContentId: String = "",
    val messageContentType: String = "",
    val messageRecordTargetId: String = "",
    val messageRecordTargetType: String = "",
    var messageStatus: String = "",
    val messageTargetUserAvatar: String = "",
    val messageTargetUserId: String = "",
    var messageTargetUserNickname: String = "",
    val messageTitleOrContent: String = "",
    val messageType: String = "",
    val delStatus: String = "",
    val messageUserId: String = "",
    val rankingLevel: Int = 0,

    val upvoteAttitude: Int = 1,
    val updateTime: String = ""

    )
