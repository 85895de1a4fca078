/*
 * Holds one announcement's text, identifiers, status and timestamps as strings, each empty by
 * default when missing from JSON.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementBean(
    val announcementContent: String = "",
    val announcementId: String = "",
    val announcementSort: String = "",
    val announcementStatus: String = "",
    val announcementTitle: String = "",
    val createTime: String = "",
    val updateTime: String = ""
)
