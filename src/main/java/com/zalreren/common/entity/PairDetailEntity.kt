package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 配种信息
 * @param userId 求配用户id
 */
data class PairDetailEntity(
    @SerializedName("pairUserId")
    var userId: String = "",
    var userAvatar: String = "",
    var userNickname: String = "",
    val growthValue: Int = 0,
    var userPetTime: String = "",
    @SerializedName("mobileAuthenticationResult")
    var isMobileAuth: Boolean = false, //是否手机认证
    @SerializedName("userAuthenticationIdResult")
    var isIdCardAuth: Boolean = false, //是否身份认证
    @SerializedName("pairPetId")
    var petId: String = "", // 求配宠物id
    var petNickname: String = "",
    var petAvatar: String = "",
    @SerializedName("pairPetBreedId")
    var petBreedId: String = "", // 宠物品种id
    @SerializedName("breedName")
    var petBreedName: String = "", // 宠物品种名字
    @SerializedName("pairPetGender")
    var petGender: String = "",
    @SerializedName("pairPetBirthday")
    var petBirthday: String = "",
    @SerializedName("pairPetWeight")
    var petWeight: String = "",
    @SerializedName("pairPetBloodline")
    var petDescent: String = "5", // 宠物血统
    @SerializedName("pairPetImmunityStatus")
    var petImmune: String = "2", // 免疫
    @SerializedName("pairPetInternalDewormingStatus")
    var petExpelIn: String = "2", // 体内驱虫
    @SerializedName("pairPetExternalDewormingStatus")
    var petExpelOut: String = "2", // 体外驱虫
    @SerializedName("pairPetImage")
    var images: String = "", // 照片
    var pairId: String = "",
    @SerializedName("pairTitle")
    var title: String = "",
    @SerializedName("pairPaid")
    var paid: String = "0", // 是否付费
    @SerializedName("pairContact")
    var phone: String = "", // 联系人手机号码
    @SerializedName("pairAddress")
    var address: String = "",
    @SerializedName("pairCityCode")
    var cityCode: String = "",
    @SerializedName("pairLatitude")
    var lat: Double = 39.993743, // 纬度
    @SerializedName("pairLongitude")
    var lng: Double = 116.472995, // 经度
    @SerializedName("pairPoi")
    var poi: String = "",
    @SerializedName("pairDescription")
    var explain: String = "", // 描述
    var pairStatus: Int = 0, // 配种状态
    var isDeleted: Int = 0, // 是否已删除
    @SerializedName("pairAuditResult")
    var auditResult: Int = 0, // 审核结果
    @SerializedName("pairAuditRefuseReason")
    var reason: String = "", // 未通过原因
    var createTime: String = "",
    var webUrl: String = "",
    var distance: String = "",
    var score: String = ""
) : Serializable
