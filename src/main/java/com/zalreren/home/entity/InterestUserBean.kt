package com.zalreren.home.entity

/**
 * @Describe: 兴趣接口的用户数据Api
 *
 */

data class InterestUserBean(
    val isFollow: Int,
    val userAvatar: String,
    val userId: String,
    val userNickname: String,
    var isFollowThis:Boolean=false
)
