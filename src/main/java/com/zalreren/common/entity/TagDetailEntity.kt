package com.zalreren.common.entity

/**
 *@描述 标签详情的包装类
 */
data class TagDetailEntity(
    var tagDetailEntity: TagBean = TagBean(),
    var topicAndGroupTagList: List<TopicAndGroupTagBean> = listOf()
)
