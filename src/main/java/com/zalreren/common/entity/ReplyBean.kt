package com.zalreren.common.entity

data class ReplyBean(
    val replyPage: ReplyPage,
    val replyTargetContent: String,
    val replyTargetCreateTime: String,
    val replyTargetId: String,
    val replyTargetUpvoteCount: String,
    val replyTargetUserAvatar: String,
    val replyTargetUserId: String,
    val replyTargetUserNickname: String
) {
    /**
     * Reply count and create time are strings, not numbers; page records reuse
     * ReplyDetailBean instead of their own type.
     */
    data class ReplyPage(
        val current: Int,
        val hitCount: Boolean,
        val pages: Int,
        val records: List<ReplyDetailBean>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
    )
}
