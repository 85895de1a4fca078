package com.zalreren.information.pet.entity

/**
 * FileName: PetInfoBean
 * Profile: 宠物信息
 */
data class PetInfoBean (
    val createTime: String = "",
    var petAdoptionNumber: String = "",
    var petAvatar: String = "",
    var petBirthday: String = "",
    var petGender: String = "0",
    var petHomeTime: String = "",
    val petId: String = "",
    var breedId: String = "",
    var breedName: String = "",
    var petNickname: String = "",
    var petRemark: String = "",
    var petSterilizationStatus: String = "0",
    val petUserId: String = "",
    val userNickname: String = "",
    val userAvatar: String = "",
    var petWeight: String = "",
    val updateTime: String = "",
    var petProfileImage: String = ""
)
