/*
 * Holds one post's details along with its author, pet, badge, reward and comment data. Both Moshi,
 * through its generated adapter, and Gson read the same class. That is why each renamed key
 * carries both a Json and a SerializedName annotation, and the two libraries must be kept in step.
 * Serializable lets the whole post, including its FeaturePost list, go through Java serialization.
 */
package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a reply that lacks a key leaves an empty string, zero or an
 * empty list, except postStatus, which falls back to 1. Several wire keys differ from the property
 * they fill: postUpvoteCount fills postLikeCount, iupvoted fills isLike, ifavorited fills
 * isFavorite, and subjectInformationName fills isCreator, which is a String. The flags are Ints
 * rather than Booleans. Counts, flags and display fields are var, so they can be changed on the
 * parsed object.
 */
@JsonClass(generateAdapter = true)
data class PostDetailBean(
    val draftBoxId: String = "",
    val createTime: String = "",
    var postCommentCount: Long = 0,
    val postContent: String = "",
    val postFavoriteCount: Long = 0,
    var postId: String = "",
    var postImage: String = "",
    val postPoi: String = "",  //地理位置
    val postGroupName: String = "",  //圈子名称
    val postLatitude: String = "",
    val postLongitude: String = "",
    val cityCode: String = "",
    val postPageViews: Long = 0,
    val isDeleted: Int = 0,
    val postPetId: String = "",
    val postTagId: String = "",
    var localUrl: String = "",
    var postTitle: String = "",
    val postTopicId: String = "",
    val growthValue: Int = 0,
    var postType: String = "",
    @Json(name = "postUpvoteCount") @SerializedName("postUpvoteCount")
    var postLikeCount: Long = 0,
    var postUserAvatar: String = "",
    var postUserId: String = "",
    var postUserNickname: String = "",
    val topicTitle: String = "",
    val updateTime: String = "",
    val postStatus: Int = 1,
    var featurePostVos: List<FeaturePost> = emptyList(),
    val postGroupId: String = "",  //圈子ID

    /**宠物**/
    val petId: String = "",
    val petNickname: String = "",
    val petAvatar: String = "",
    @Json(name = "breedName") @SerializedName("breedName")
    val petBreedName: String = "",
    val petGender: String = "",
    val petBirthday: String = "",//期生日

    @Json(name = "ifavorited") @SerializedName("ifavorited")
    var isFavorite: Int = 0,
    @Json(name = "ifollowed") @SerializedName("ifollowed")
    var isFollow: Int = 0, //是否已关注
    @Json(name = "iupvoted") @SerializedName("iupvoted")
    var isLike: Int = 0,
    var upvoteAttitude: Int = 0,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    var isAdoptMarkPost: Int = 0,
    var year: String = "",
    @Json(name = "subjectInformationName") @SerializedName("subjectInformationName")
    var isCreator: String = "",
    var subjectInformationCategoryType: String = "",
    var badgeName: String = "",
    var badgeHighlightImage: String = "",
    val postSource: String = "",
    val postPublisher: String = "",
    val postContentType: Int = 0,
    var postVid: String = "",
    val postAuditStatus: String = "",
    var postWebUrl: String = "",
    var adoptMarkWeek: String = "",
    val badgeBackgroundColor: String = "",
    val postChosen: String = "",

    val rewardCount: Long = 0,//打赏总数
    var postReward: Int = 0, //打赏

    val qaCommentList: List<CommentDetailBean> = emptyList(),
    var postInsertType: Int = 0,
    val postInsertList: List<PostInsertBean> = emptyList(),
) : Serializable {

    // With no defaults, a reply missing either key fails to parse. Serializable is required because the Serializable parent holds
    // these in featurePostVos.
    @JsonClass(generateAdapter = true)
    data class FeaturePost(
        val featureName: String,
        val featurePostFeatureId: String,
    ) : Serializable

}
