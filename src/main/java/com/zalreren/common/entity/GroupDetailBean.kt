/*
 * Immutable record of one group's details, with every field, counts and flags included, stored as
 * a string.
 */
package com.zalreren.common.entity

/**
 * Only the two announcement fields have defaults, so constructor calls may omit them.
 */
data class GroupDetailBean(
    val createTime: String,
    val currentUserFollowStatus: String,
    val followCount: String,
    val groupBreedId: String,
    val groupId: String,
    val groupIntroduction: String,
    val groupKindId: String,
    val groupLogo: String,
    val webUrl: String,
    val groupAvatar: String,
    val groupName: String,
    val groupRecommendation: String,
    val groupSort: String,
    val isDeleted: String,
    val updateTime: String,
    val groupAnnouncementTitle: String = "",
    val groupAnnouncementLink: String = ""
)
