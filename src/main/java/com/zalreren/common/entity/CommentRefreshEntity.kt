package com.zalreren.common.entity

/**
 * 评论列表刷新
 */
data class CommentRefreshEntity(
    val del: Boolean,
    val commentId: String,
    val comment: String = "",
    val postId: String = "", // 帖子ID
    val postType: String = "", //帖子类型
    val postUserId: String = ""//帖子发布人ID
)
