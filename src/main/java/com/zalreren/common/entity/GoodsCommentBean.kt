package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * @Description:    商品评论数据
 */
@JsonClass(generateAdapter = true)
data class GoodsCommentBean(
    val id: String = "",
    val goodsCommentId: String = "",
    val goodsCommentBrandId: String = "",
    val goodsCommentSpecificationsId: String = "",
    val goodsSpecificationName: String = "",
    val goodsCommentUserId: String = "",
    val userAvatar: String = "",
    val userNickname: String = "",
    val goodsCommentContent: String = "",
    val goodsCommentImage: String = "",
    val goodsCommentScore: String = "",
    val growthValue: String = "",
    val rankingLevel: Int = 0,
    val replyCount: Long = 0,
    val replyList: MutableList<GoodsReplyBean> = arrayListOf(),
    val isDeleted: String = "",
    val createTime: String = "",
    val endTime: String = "",
    val startTime: String = "",
    val updateTime: String = ""
)
