/*
 * Holds one upvote or downvote record as an immutable, Java-serializable value, with the count and
 * sum fields alongside it.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter reads this class, and every property's default fills any field missing
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ArticlePraiseBean(

    val postUpvoteCount: Int = 0,

    val postUpvoteSum: Int = 0,
    /**
     * 点赞时间
     */
    val updateTime: String = "",
    /**
     * 点赞或踩的状态
     */
    val upvoteAttitude: Int = 0,
    /**
     * 点赞记录唯一ID
     */
    val upvoteId: String = "",
    /**
     * 点赞或踩的对象ID
     */
    val upvoteTargetId: String = "",
    /**
     * 点赞的对象类型ID
     */
    val upvoteTargetType: String = "",
    /**
     * 点赞用户ID
     */
    val upvoteUserId: String = "",
    /**
     * 点赞用户名
     */
    val upvoteUserName: String = ""
) : Serializable
