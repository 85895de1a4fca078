package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用户排行榜实体类
 */
@JsonClass(generateAdapter = true)
data class UserRankBean(

        /** 赞同数量 */
        val approvalCount: Long = 0,
        /** 用户成长值 */
        val growthValue: Long = 0,
        /** 是否关注 */
        @Json(name = "ifollowed") var isFollow: Int = 0,
        /** 排名 */
        var rankingLevel: Int = 0,
        /** 用户头像 */
        val userAvatar: String = "",
        /** 用户id */
        val userId: String = "",
        /** 用户name */
        val userName: String = "",
        /** 用户签名 */
        val userProfile: String = "",
        /** 用户昵称 */
        val userNickname: String = ""

)
