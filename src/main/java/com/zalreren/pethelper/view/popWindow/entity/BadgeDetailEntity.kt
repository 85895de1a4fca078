/*
 * Holds one badge's id, name, image and two integer flags for worn and obtained status, and can be
 * serialized and parsed by Moshi.
 */
package com.zalreren.pethelper.view.popWindow.entity

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BadgeDetailEntity(
    val badgeId: String,
    val userBadgeIsWear: Int,//是否已佩戴（勋章）
    val userBadgeReceiveStatus: Int,//是否已获取（勋章）
    val badgeName: String,
    val badgeImage: String,
) : Serializable
