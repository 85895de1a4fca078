package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * @Description 关注对象实体类
 */
@JsonClass(generateAdapter = true)
data class FollowBean(

    val createTime: String = "",

    val followId: String = "",

    val followTargetAvatar: String = "",

    val followTargetFavorite: String = "",

    val followTargetId: String = "",

    val followTargetName: String = "",

    val followTargetNickname: String = "",

    val followTargetProfile: String = "",

    var followTargetStatus: Int = 0,

    val followTargetType: Int = 0,

    val rankingLevel: Int = 0,

    val followUserId: String = "",

    val updateTime: String = "",

    val topicTag: String = "",

    /**
     * 被关注对象的粉丝数
     */
    val followTargetFansCount: Long = 0,

    val partNumber: Long = 0,

    /**
     * 成长值
     */
    val growthValue: Int = 0,

    /**
     * 是否是没有同步数据的分组
     */
    @Transient var isNoSyncGroup: Boolean = false
)
