/*
 * Holds one entry of RepostBean.repostUserRecords, mapping the repostUserRecord-prefixed JSON keys
 * to shorter property names, each defaulting to an empty string when its key is absent.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RepostUserBean(
    // 转发内容
    @Json(name = "repostUserRecordContent")
    val content: String = "",
    // 转发用户Id
    @Json(name = "repostUserRecordUserId")
    val userId: String = "",
    // 转发用户昵称
    @Json(name = "repostUserRecordUserNickname")
    val userNickname: String = "",
    // 转发用户头像
    @Json(name = "repostUserRecordAvatar")
    val userAvatar: String = ""
) : Serializable
