package com.zalreren.common.entity

/**
 * 描述 社群详情实体类
 */
data class GroupDetailEntity(
    var groupDetailEntity: GroupBean = GroupBean(),
    var topicAndGroupTagList: List<TopicAndGroupTagBean> = emptyList(),
)
