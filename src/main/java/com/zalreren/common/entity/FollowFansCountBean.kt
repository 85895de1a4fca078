package com.zalreren.common.entity

/**
 * 关注、粉丝数量的实体类
 */
data class FollowFansCountBean(
    val size: Long
)
