/*
 * Describes one comment, with its replies nested in the mutable commentBeans list.
 */
package com.zalreren.common.entity

/**
 * Every field after content has a default, so callers need to pass only the first five.
 */
data class CommentBean(
    val name: String,
    val petType: String,
    val date: String,
    val praiseCount: String,
    val content: String,
    val headPic: String = "https://www.wanandroid.com/blogimgs/90c6cc12-742e-4c9f-b318-b912f163b8d0.png",
    val replayContent: String = "",
    val commentBeans: MutableList<CommentBean> = mutableListOf(),
    val rating: String = "0.0",
    val repeatCount: String = "116",
    val showRepeat: Boolean = true,
)
