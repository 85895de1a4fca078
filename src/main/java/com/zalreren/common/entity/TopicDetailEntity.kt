package com.zalreren.common.entity

/**
 * 话题详情数据
 */
data class TopicDetailEntity(
    var topicDetailEntity: TopicBean = TopicBean(),
    var topicAndGroupTagList: List<TopicAndGroupTagBean> = emptyList()
)
