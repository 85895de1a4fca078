/*
 * Holds one user's profile fields and activity counts, all read-only except a selection flag that
 * callers may change after construction.
 */
package com.zalreren.common.entity

/**
 * Every property, including isSelected, is in the primary constructor, so the generated equals,
 * hashCode and copy all use it. Changing isSelected on an instance kept in a hash-based set or map
 * therefore changes its hash. isSelected defaults to false when left out; every other value must
 * be given and is non-null.
 */
data class GuidePersonBean(
    val approvalCount: Int,
    val commentCount: Int,
    val contentCount: Int,
    val createTime: String,
    val fansCount: Int,
    val followCount: Int,
    val growthValue: Int,
    val ifollowed: Int,
    val isDeleted: Int,
    val isModify: Int,
    val petCount: Int,
    val subjectInformationName: String,
    val updateTime: String,
    val userAddress: String,
    val userAge: Int,
    val userAppId: String,
    val userApple: String,
    val userAppleNickname: String,
    val userAvatar: String,
    val userCity: String,
    val userEmail: String,
    val userFavoritePet: String,
    val userGender: Int,
    val userId: String,
    val userMaxAdopt: Int,
    val userName: String,
    val userNew: Int,
    val userNickname: String,
    val userPetTime: String,
    val userPhoneNumber: String,
    val userPostStatus: Int,
    val userProfile: String,
    val userQq: String,
    val userQqNickname: String,
    val userSource: Int,
    val userStatus: Int,
    val userType: String,
    val userWechat: String,
    val userWechatNickname: String,
    val userWeibo: String,
    val userWeiboNickname: String,
    val webUrl: String,
    var isSelected: Boolean = false
)
