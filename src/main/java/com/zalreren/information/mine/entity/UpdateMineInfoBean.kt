/*
 * Groups nine required string fields, and each can be reassigned after the object is built.
 */
package com.zalreren.information.mine.entity

import java.io.Serializable

/**
 * Implementing Serializable lets Java serialization write instances, which works because all
 * fields are Strings.
 */
data class UpdateMineInfoBean(
    var userAddress: String,
    var userAvatar: String,
    var userAge: String,
    var userCity: String,
    var userFavoritePet: String,
    var userGender: String,
    var userNickname: String,
    var userPetTime: String,
    var userProfile: String
): Serializable
