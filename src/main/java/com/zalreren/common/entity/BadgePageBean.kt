/*
 * Holds one badge and the current user's state for it, read from JSON; every field defaults to
 * empty, and only userBadgeStatus can change after construction.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter lets JSON omit any key, which then keeps its empty default.
 */
@JsonClass(generateAdapter = true)
data class BadgePageBean(
    val badgeGrayImage: String = "",
    val badgeHighlightImage: String = "",
    val badgeId: String = "",
    val badgeImage: String = "",
    val badgeBackgroundColor : String = "",
    val badgeImageList: List<String> = listOf(),
    val badgeIsUpgrade: String = "",
    val badgeName: String = "",
    val badgeRuleDescription: String = "",
    val badgePrivilege: String = "",
    val userBadgeIsWear: String = "",//是否佩戴
    val userBadgeLevel: String = "",//对应勋章等级
    val userBadgeReceiveTime: String = "",
    var userBadgeStatus: String = "",//对应勋章等级是否亮起
)
