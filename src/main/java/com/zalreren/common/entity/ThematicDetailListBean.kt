/*
 * Holds one entry of a thematic post list decoded by Moshi: feature and post ids, view and upvote
 * counts, content fields and a nested post detail.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.entity.PostDetailBean

/**
 * Every property has a default, so the generated adapter fills absent JSON keys with empty
 * strings, zeros or an empty detail.
 */
@JsonClass(generateAdapter = true)
data class ThematicDetailListBean(
    val featurePostFeatureId: String = "",
    val featurePostId: String = "",
    val featurePostPostId: String = "",
    val featurePostType: String = "",
    val postPageViews: Long = 0,
    val postUpvoteCount: Long = 0,
    val postContentType: Int = 0,
    var postContent: String = "",
    var postImage: String = "",
    val postTitle: String = "",
    val postDetail: PostDetailBean = PostDetailBean()
)
