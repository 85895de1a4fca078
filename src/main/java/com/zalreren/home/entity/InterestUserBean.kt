package com.zalreren.home.entity

import com.squareup.moshi.JsonClass

/**
 * @Describe: 兴趣接口的用户数据Api
 *
 */

@JsonClass(generateAdapter = true)
data class InterestUserBean(
    val isFollow: Int,
    val userAvatar: String,
    val userId: String,
    val userNickname: String,
    var isFollowThis:Boolean=false
)
