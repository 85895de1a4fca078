/*
 * Immutable JSON model of groupList, kindAvatar, kindId and kindName, each defaulting to empty.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupAllBean(
    val groupList: List<GroupBean> = listOf(),
    val kindAvatar: String = "",
    val kindId: String = "",
    val kindName: String = ""
)
