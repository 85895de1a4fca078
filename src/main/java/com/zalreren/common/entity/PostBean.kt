/*
 * Holds one page of posts as parsed from JSON, where each Record carries a post's content,
 * counters, author data and the current user's flags. Record also reports an item type, so a
 * multi-type list adapter can pick a layout for each post from its publisher, content type and
 * post type. The var fields can be changed after parsing.
 */
package com.zalreren.common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp
import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON leaves a zero, an empty string or
 * an empty records list.
 */
data class PostBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * Several JSON keys differ from the property names, so each of those fields uses
     * SerializedName to map its key.
     */
    data class Record(
        val createTime: String = "",
        val postCommentCount: Int = 0,
        val postContent: String = "",
        val postFavoriteCount: Int = 0,
        val postId: String = "",
        var postImage: String = "",
        val postPoi: String = "",
        val postLatitude: String = "",
        val postLongitude: String = "",
        val postPageViews: Int = 0,
        val postPetId: String = "",
        val postTagId: String = "",
        val postTitle: String = "",
        val postTopicId: String = "",
        val postType: String = "",
        @SerializedName("postUpvoteCount")
        var postLikeCount: Int = 0,
        val postUserAvatar: String = "",
        val postUserId: String = "",
        val postUserNickname: String = "",
        val topicTitle: String = "",
        val updateTime: String = "",
        val postGroupId: String = "",
        // 本人是否已收藏
        @SerializedName("ifavorited")
        val isFavorite: Int = 0,
        // 本人是否已关注
        @SerializedName("ifollowed")
        var isFollow: Int = 0,
        // 本人是否已点赞
        @SerializedName("iupvoted")
        var isLike: Int = 0,
        // 图片宽度
        var imageWidth: Int = 0,
        // 图片高度
        var imageHeight: Int = 0,
        // 帖子日期的年份
        var year: String = "",
        // 帖子创建者
        @SerializedName("subjectInformationName")
        var isCreator: String = "",
        // 帖子来源
        val postSource: String = "",
        // 帖子发布者
        val postPublisher: String = "",
        // 帖子内容类型
        val postContentType: Int = 0,
        val postVid: String = "",
        // 帖子审核状态
        val postAuditStatus: String = "",
        // 前台跳转页面
        val postWebUrl: String = ""
    ) : Serializable, MultiItemEntity{
        /**
         * 根据发布者、内容类型和帖子类型判断item的type
         */
        override val itemType: Int get() {
            // The publisher is checked first: a SYSTEM publisher gives 5 whatever the content type
            // or post type.
            PostPublisherOp.typeOf(postPublisher).let { poo: PostPublisherOp ->
                return when {
                    poo == PostPublisherOp.SYSTEM -> 5
                    // When postContentType is 0, the post type alone decides: ARTICLE gives 0,
                    // NOTE gives 1, TWEET gives 2, and any other type gives 3.
                    postContentType == 0 -> {
                        PublishOp.typeOf(postType).let { opt: PublishOp ->
                            return when {
                                opt == PublishOp.ARTICLE -> 0
                                opt == PublishOp.NOTE -> 1
                                opt == PublishOp.TWEET -> 2
                                else -> 3
                            }
                        }
                    }
                    // For a nonzero content type, every post type except QUESTION gives 4, while
                    // QUESTION falls through to 3.
                    PublishOp.typeOf(postType) != PublishOp.QUESTION -> 4
                    else -> 3
                }
            }
        }
    }
}
