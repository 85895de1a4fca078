/*
 * Holds one topic's data as a Kotlin data class that Moshi can read from JSON through a generated
 * adapter, and that can be passed between Android components as a Parcelable.
 */
package com.zalreren.common.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each property has a default, so JSON without a key gets an empty string or zero. The JSON key
 * "ifollowed" is read into isFollow. Properties declared with var can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TopicBean(
    // 社群
    var topicTypeName: String = "",
    var topicAnnouncementTitle: String = "",
    var topicIsTop: String = "",
    var webUrl: String = "",
    var topicAnnouncementLink: String = "",
    var topicTag: String = "",
    var topicIsRecommended: String = "",
    val followCount: Long = 0L,
    val topicId: String = "",
    val partNumber: Long = 0L,
    val topicIntroduction: String = "",
    val topicAvatar: String = "",
    val topicLogo: String = "",
    val topicStatus: Int = 0,
    val topicTitle: String = "",
    val topicTypeId: String = "",
    val topicCommunityLink: String = "",
    @Json(name = "ifollowed")
    var isFollow : Int = 0,
): Parcelable
