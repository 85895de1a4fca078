package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 转发记录
 */
@JsonClass(generateAdapter = true)
data class RepostRecordBean(
    var currentUserFollowStatus: Int = 0,
    val endTime: String = "",
    val growthValue: Int = 0,
    val rankingLevel: Int = 0,
    val repostRecordId: String = "",
    val content: String = "",
    val repostRecordOriginalPostId: String = "",
    val repostRecordPostId: String = "",
    val repostRecordPostType: Int = 0,
    val repostRecordRepostPostId: String = "",
    val repostRecordUserId: String = "",
    val startTime: String = "",
    val repostUserAvatar: String = "",
    val repostUserNickname: String = "",
    val repostUserProfile: String = ""

)
