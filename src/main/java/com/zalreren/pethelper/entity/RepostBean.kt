/*
 * Carries one post's content, author and status fields plus a list of RepostUserBean; since every
 * property has a default, Moshi's generated adapter fills any key missing from the JSON with it.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * postStatus defaults to 1 while the other numbers default to 0, and only postImage is var, so it
 * alone can change after construction.
 */
@JsonClass(generateAdapter = true)
data class RepostBean(
    val postType: String = "",
    val postId: String = "",
    val postContentType: Int = 0,
    var postImage: String = "",
    val postTitle: String = "",
    val postContent: String = "",
    val postUserId: String = "",
    val postUserName: String = "",
    val postUserNickname: String = "",
    val postUserAvatar: String = "",
    val postVid: String = "",
    val postPageViews: Long = 0,
    val isDeleted: Int = 0,
    val postStatus: Int = 1,
    val postAuditStatus: String = "",
    val repostUserRecords: List<RepostUserBean> = listOf(),
    ) : Serializable
