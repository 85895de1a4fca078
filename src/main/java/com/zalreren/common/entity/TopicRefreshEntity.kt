package com.zalreren.common.entity

/**
 * 文件描述：话题关注状态刷新Bean
 */
data class TopicRefreshEntity(
    val topicId: String,
    var followStatus: Int
)
