/*
 * Describes one upvote record: who upvoted, the upvoted target and its author, and timestamps, all
 * held as strings.
 */
package com.zalreren.information.mine.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter, and keys absent from the JSON keep their empty-string
 * defaults.
 */
@JsonClass(generateAdapter = true)
data class MinePraiseBean(
    val createTime: String = "",
    val updateTime: String = "",
    val upvoteId: String = "",
    val postType: String = "",
    val upvoteTargetId: String = "",
    val upvoteTargetTitleOrContent: String = "",
    val upvoteTargetType: String = "",
    val upvoteTargetUserAvatar: String = "",
    val upvoteTargetUserId: String = "",
    val upvoteTargetUserNickname: String = "",
    val upvoteUserId: String = ""
)
