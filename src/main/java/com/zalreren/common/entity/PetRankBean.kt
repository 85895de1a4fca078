package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * @Description    宠物信息
 */
@JsonClass(generateAdapter = true)
data class PetRankBean(
    val petId: String = "",
    val petAvatar: String = "",
    val petGender: String = "",
    val petBreedName: String = "",
    val petBirthday: String = "",
    val petCount: Long = 0,
    val rankingLevel: Int = 0,
    val petNickname: String = "",
)
