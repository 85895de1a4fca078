package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 我的个人信息
 *
 * @property registerIp String
 * @property userAddress String
 * @property userAge String
 * @property userAppId String
 * @property rankingLevel Int
 * @property userAvatar String
 * @property userCity String
 * @property userEmail String
 * @property userFavoritePet String
 * @property userGender String
 * @property userId String
 * @property userNickname String
 * @property userPetTime String
 * @property userPhoneNumber String
 * @property userPostStatus Int
 * @property userProfile String
 * @property userProfileImage String
 * @property userStatus Int
 * @property userType String
 * @property userWeibo String
 * @property userWechat String
 */
@JsonClass(generateAdapter = true)
data class MineInfoBean(
    val accountNonExpired: Boolean = false,
    val accountNonLocked: Boolean = false,
    val clientOnly: Boolean = false,
    val credentialsNonExpired: Boolean = false,
    val enabled: Boolean = true,
    val registerIp: String = "",
    val userAddress: String = "",
    val userAge: String = "",
    val userAppId: String = "",
    val rankingLevel: Int = 0,
    val userAvatar: String = "",
    val userCity: String = "",
    val userEmail: String = "",
    val userFavoritePet: String = "",
    val userGender: String = "",
    val userId: String = "",
    val userNickname: String = "",
    val userPetTime: String = "",
    var userPhoneNumber: String = "",
    val userPostStatus: Int = 1,
    val userProfile: String = "",
    val userProfileImage: String = "",
    val userStatus: Int = 1,
    @Json(name = "subjectInformationName") val isCreator: String = "",
    val subjectInformationCategoryType: String = "",
    val isReward: Int = 0,
    val userType: String = "0",
    val growthValue: Int = 0,
    val userName: String = "",
    val username: String = "",
    val isModify: Int = 0,
    @Json(name = "flag")
    val isSettingPassword: Boolean = false,
    val userWeibo: String = "",
    val userWeiboNickname: String = "",
    val userWechat: String = "",
    val userWechatNickname: String = "",
    val userQq: String = "",
    val userQqNickname: String = "",
    val badgeName: String = "",
    val badgeBackgroundColor: String = "",
    val badgeHighlightImage: String = "",
    val userNew: Int = 0,
    val invitationUrl: String = "",
    val userFosterStatus: String = "",
    val pointsValue: Long = 0L,
    val diffDate: Long = 0L,
    val webUrl: String = "",
    val userBeanIsFreezed: Int = 1,
) : Serializable
