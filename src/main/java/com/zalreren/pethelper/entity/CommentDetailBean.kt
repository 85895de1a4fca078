package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 评论的详情
 */

@JsonClass(generateAdapter = true)
data class CommentDetailBean(
    val commentContent: String,
    @Json(name = "subjectInformationName")
    val isCreator: String = "",
    val subjectInformationCategoryType: String = "",
    val commentReward: Int,
    val webUrl: String,
    val rewardCount: Long,
    val commentId: String,
    val commentPostId: String,
    val commentPostTitle: String,
    val commentPostType: String,
    val commentStatus: Int,
    val rankingLevel: Int,
    val commentUserAvatar: String,
    val commentUserId: String,
    val commentPostUserId: String,
    val commentUserNickname: String,
    val isPublisher: String,
    val ifollowed: String,
    val growthValue: Int,
    val createTime: String,
    val isDeleted: String,
    val replyCount: String,
    val iupvoted: String,
    val commentUpvoteCount: String,
    val commentIsTop: String,
    val commentViews: String,
    val updateTime: String,
    val commentChosen: Int = 0
):Serializable
