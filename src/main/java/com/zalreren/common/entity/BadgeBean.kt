/*
 * Carries one user's badge data; every property has a default, so JSON may omit any of them.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeBean(
    val badgeGetCount: Int = 0,
    val badgePage: PageBean<BadgePageBean> = PageBean(),
    val userAvatar: String = "",
    val userNickname: String = "",
    val rankingLevel: Int = 0
)
