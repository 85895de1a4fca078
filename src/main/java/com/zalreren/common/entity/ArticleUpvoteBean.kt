/*
 * Holds one upvote record for JSON use, with a default for every property so that a payload
 * missing any key still builds an instance; the three Int fields are mutable and the rest are
 * read-only.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleUpvoteBean(
    //当前用户和用户的关注人状态
    var currentUserFollowStatus: Int = 0,
    //赞者的成长值
    var growthValue: Int = 0,
    //赞者的排名等级
    var rankingLevel: Int = 0,
    //社区项的点赞记录ID
    val upvoteId: String = "",
    //点赞目标的id
    val upvoteTargetId: String = "",
    //点赞目标类型
    val upvoteTargetType: String="",
    //赞者的头像
    val upvoteUserAvatar: String = "",
    //赞人的用户ID
    val upvoteUserId: String = "",
    //赞人的昵称
    val upvoteUserNickname: String = "",
    //赞者的简介
    val upvoteUserProfile: String = ""
)
