package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Comment record; isCreator is filled from the JSON key "subjectInformationName",
 * not "isCreator". Implements Serializable so the whole record can pass through Java
 * serialization.
 */
@JsonClass(generateAdapter = true)
data class CommentDetailBean(
    val commentContent: String,
    @Json(name = "subjectInformationName") @SerializedName("subjectInformationName")val isCreator: String = "",
    val subjectInformationCategoryType: String = "",
    val commentReward: Int,
    val webUrl: String,
    val rewardCount: Long,
    val commentId: String,
    val commentPostId: String,
    val commentPostTitle: String,
    val commentPostType: String,
    val commentStatus: Int,
    val commentUserAvatar: String,
    val commentUserId: String,
    val commentUserNickname: String,
    val isPublisher: String,
    val ifollowed: String,
    val growthValue: Int,
    val createTime: String,
    val isDeleted: String,
    val replyCount: String,
    val iupvoted: String,
    val commentUpvoteCount: String,
    val commentViews: String,
    val updateTime: String,
    val commentChosen: Int = 0,

    ):Serializable
