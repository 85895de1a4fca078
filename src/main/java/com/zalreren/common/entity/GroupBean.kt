package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 *    desc   : 群信息
 */
@JsonClass(generateAdapter = true)
data class GroupBean(
    /**
     * 当前用户的关注状态
     */
    var currentUserFollowStatus: Int = 0,

    /**
     * 关注用户数量
     */
    val followCount: Long = 0L,
    /**
     * 犬种id
     */
    val groupBreedId: String = "",
    /**
     * 群id
     */
    val groupId: String = "",
    /**
     * 小组介绍
     */
    val groupIntroduction: String = "",
    /**
     * 犬种类型id
     */
    val groupKindId: String = "",
    /**
     * 群logo
     */
    val groupLogo: String = "",
    /**
     * 资源url
     */
    val webUrl: String = "",
    /**
     * 群图标
     */
    val groupAvatar: String = "",
    /**
     * 群名称
     */
    val groupName: String = "",
    /**
     * 是否为推荐小组
     */
    val groupRecommendation: String = "",
    /**
     * 最新通知标题
     */
    val groupAnnouncementTitle: String = "",
    /**
     * 最新通知跳转链接
     */
    val groupAnnouncementLink: String = "",
    /**
     * 社区跳转链接
     */
    val groupCommunityLink: String = "",

    /**
     * 是否被选择，不参与序列化
     */
    @Transient
    var isSelected:Boolean=false
)
