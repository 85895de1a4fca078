package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for absent keys. isCreator is read from the JSON key "subjectInformationName".
 * Serializable also needs every nested type, including TagBean.Tag, to be Serializable.
 */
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
    @SerializedName("subjectInformationName")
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
    var tags: ArrayList<TagBean.Tag> = arrayListOf()
) : Serializable {
    /**
     * With no defaults there is no no-arg constructor, so Gson can leave a missing field null
     * despite its non-null type.
     */
    data class FeaturePost(
        val featureName: String,
        val featurePostFeatureId: String
    ) : Serializable
}
