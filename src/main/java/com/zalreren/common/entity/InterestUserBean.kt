/*
 * Holds one user entry in which every property has a default, so Moshi's adapter can fill any
 * omitted field.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestUserBean(
        val isFollow: Int = 0,
        val userAvatar: String = "",
        val userId: String = "",
        val userNickname: String = "",
        val rankingLevel: Int = 0,
        var isFollowThis: Boolean = false
)
