/*
 * Holds one topic's details as a Kotlin data class, so equality and copy cover every field; only
 * the announcement title and link have defaults and may be omitted when constructing.
 */
package com.zalreren.discover.entity

/**
 * Flags such as ifollowed, isDeleted and topicStatus are kept as raw strings, so callers must
 * compare their values themselves.
 */
data class TopicDetailBean(
    val createTime: String,
    val followCount: Long,
    val ifollowed: String, // 是否关注
    val isDeleted: String,
    val topicId: String, // 话题id
    val topicIntroduction: String, // 话题介绍
    val topicAvatar: String, // 话题头像
    val topicLogo: String,
    val topicSort: String, // 话题排序
    val webUrl: String, // 话题webUrl
    val topicStatus: String, // 话题状态
    val topicTitle: String, // 话题标题
    val topicTypeId: String, // 话题类型id
    val partNumber: Long,
    val updateTime: String,
    val topicAnnouncementTitle: String = "", // 公告标题
    val topicAnnouncementLink: String = "", // 公告链接
)
