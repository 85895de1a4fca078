/*
 * Holds one reply record as a Moshi-serializable Kotlin data class, with a default for every field
 * so an instance can be built locally without arguments; only the content, type, upvote flag and
 * upvote count are vars that can be changed after construction.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.util.TimeUtil

/**
 * The generated adapter fills any field missing from the JSON with its default, so both timestamps
 * take the current time when the object is parsed or created.
 */
@JsonClass(generateAdapter = true)
data class ReplyDetailBean(
        val createTime: String = TimeUtil.getCurTimeString(),
        val replyCommentId: String = "",
        var replyContent: String = "",
        val replyId: String = "",
        val replyStatus: String = "1",
        val replyTargetId: String = "",
        val replyTargetUserAvatar: String = "",
        val replyTargetUserId: String = "",
        val replyTargetUserNickname: String = "",
        var replyType: String = "",
        val replyUserAvatar: String = "",
        val replyPostType: String = "",
        val replyPostId: String = "",
        val isPublisher: String = "",
        val isReplyPublisher: String = "",
        val replyUserId: String = "",
        val postUserId: String = "",
        val rankingLevel: Int = 0,
        val growthValue: Int = 0,
        val replyUserNickname: String = "",
        var iupvoted: String = "0",
        var replyUpvoteCount: String = "0",
        val updateTime: String = TimeUtil.getCurTimeString()
)
