/*
 * Holds one user's profile, activity counts and growth value as a record that Gson can fill from
 * JSON, with every field read-only except the follow flag.
 */
package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads isFollow from the JSON key ifollowed. It is the only var, so the follow state can
 * change in place, and it is 0 when Kotlin code omits it.
 */
data class ExpertBean(
    val approvalCount: Int,
    val commentCount: Int,
    val contentCount: Int,
    val createTime: String,
    val fansCount: Long,
    val followCount: Int,
    @SerializedName("ifollowed") var isFollow: Int = 0,
    val petCount: Int,
    val updateTime: String,
    val userAddress: String,
    val userAge: Int,
    val userAppId: String,
    val userAvatar: String,
    val userCity: String,
    val userEmail: String,
    val userFavoritePet: String,
    val userGender: Int,
    val userId: String,
    val userName: String,
    val userNickname: String,
    val userPassword: String,
    val userPetTime: String,
    val userPhoneNumber: String,
    val userPostStatus: Int,
    val userProfile: String,
    val userStatus: Int,
    val userType: String,
    val growthValue: Int
)
