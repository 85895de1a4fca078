/*
 * Holds one page of a paged feed response that Gson fills from JSON. The outer class carries
 * paging counters and a list of records. Each Record is a flat item with fields for every kind of
 * feed entry. A Record's mutable type is passed through FeedOp to give a layout type, so a
 * multi-type adapter can pick the view for each record.
 */
package com.zalreren.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.zalreren.pethelper.op.FeedOp

/**
 * Wrapper for a paged result. current, pages, size and total are paging counters read from the
 * response, and records holds the entries of that page.
 */
data class AttentionBean(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * The SerializedName annotations make Gson fill attId, attUserAvatar, attUserNickname,
     * postLikeCount and isLike from JSON keys with other names. The var fields, such as
     * isFollowed, isLike and postLikeCount, can change after parsing, while the val fields stay as
     * parsed.
     */
    data class Record(
        var type: Int = 0,
        val feedFlowObjectType: Int,
        val feedFlowId: String,
        val feedFlowType: Int,
        val feedFlowTableId: String,
        @SerializedName("feedFlowObjectId")
        val attId: String,
        var isFollowed: Int = 0,
        val feedFlowSource: String = "",

        val userAvatar: String,
        val userNickname: String,
        val userProfile: String,

        /**
         * 兼容特殊字段
         */
        @SerializedName("feedFlowObjectUserAvatar")
        val attUserAvatar: String,
        @SerializedName("feedFlowObjectUserNickname")
        val attUserNickname: String,

        val postTitle: String,
        val postContent: String,
        var postImage: String,
        val postPageViews: Int,
        val postCommentCount: Int,
        @SerializedName("postUpvoteCount")
        var postLikeCount: Int,
        var postTopicId: String = "",
        var postTopicTitle: String = "",
        @SerializedName("isUpvoted")
        var isLike: Int = 0,
        val postPublisher: String = "",

        val fosteragePlaceName: String,
        val fosteragePlaceImage: String,
        val fosteragePlacePoi: String,

        val fosterTitle: String,
        val fosterPetImage: String,
        val petBirthday: String,
        val petBreedName: String,
        val petGender: String,

        val pairTitle: String,
        val pairPetImage: String,

        val score: String,

        // 评价
        val evaluationScore: Float,
        val evaluationContent: String,

        // 群组
        val groupAvatar: String,
        val groupName: String,
        val groupIntroduction: String,

        val topicTitle: String,
        val followCount: Int,
        val partNumber: Int,

        val tagName: String,
        val commentContent: String,

        val createTime: String,
        val feedFlowUserId: String,
        val isDeleted: Int,
        val replyContent: String,
        val updateTime: String

    ) : MultiItemEntity {
        // Computed on each read from the current type, so changing type changes the layout the
        // adapter picks for this record.
        override val itemType: Int
            get() = FeedOp.layoutTypeOf(type)
    }
}
