/*
 * Mutable user profile record with eleven string fields, each defaulting to an empty string, so it
 * can be created with no arguments.
 */
package com.zalreren.information.mine.entity

data class UserInfoEntity(
    var userAvatar: String = "",
    var userNickname: String = "",
    var userName: String = "",
    var userGender: String = "",
    var userAge: String = "",
    var userCity: String = "",
    var userAddress: String = "",
    var userFavoritePet: String = "",
    var userPetTime: String = "",
    var userIntro: String = "",
    var userBanner: String = "",
)
