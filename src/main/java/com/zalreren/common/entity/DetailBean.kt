package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * All parameters have defaults, so absent keys keep these defaults. isCreator is read from the JSON key "subjectInformationName".
 * Serializable also needs every nested type, including TagBean, to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class DetailBean(
    val createTime: String = "",
    val isDeleted: Int = 0,
    var postCommentCount: Long = 0,
    var postContent: String = "",
    val postFavoriteCount: String = "",
    var postId: String = "",
    var postGroupId: String = "",
    val postGroupName: String = "",
    var postImage: String = "",
    val postPageViews: Long = 0,
    var postPetId: String = "",
    var postTagId: String = "",
    var postTitle: String = "",
    var postTopicId: String = "",
    var postType: String = "",
    var postUpvoteCount: Long = 0,
    var postUserAvatar: String = "",
    var postUserId: String = "",
    var postUserNickname: String = "",
    val topicTitle: String = "",
    var postWebUrl: String = "",
    val updateTime: String = "",
    @Json(name = "subjectInformationName") @SerializedName("subjectInformationName")
    val isCreator: String = "",
    var ifollowed: String = "",
    var ifavorited: String = "",
    var iupvoted: String = "",
    var localUrl: String = "",
    var postVid: String = "",
    var postContentType: String = "0",
    var postLatitude: String = "",
    var postLongitude: String = "",
    var postPoi: String = "",
    val postSource: String = "",
    val postUserProfile: String = "",
    val growthValue: Int = 0,
    val postPublisher: String = "",
    var featurePostVos: MutableList<FeaturePost> = mutableListOf(),
    val postStatus: Int = 1,
    val postAuditStatus: String = "",
    var tags: MutableList<TagBean> = arrayListOf()
) : Serializable {
    /**
     * With no defaults, a reply missing either key fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class FeaturePost(
        val featureName: String,
        val featurePostFeatureId: String
    ) : Serializable
}
