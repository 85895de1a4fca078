/*
 * Holds one adoption listing's full detail: the adopter's profile, the pet's attributes and health
 * flags, the pickup location, the audit state and the description and images. Gson fills it from
 * JSON, where `@SerializedName` maps the server's keys (mostly `foster`-prefixed) onto shorter
 * property names. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor, so a key missing from the JSON keeps the default shown here.
 * `Serializable` lets the whole object be passed as one value.
 */
package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdoptDetailEntity(
    @SerializedName("fosterUserId")
    var userId: String = "",        // 领养人id
    val userAvatar: String = "",    // 头像
    val userNickname: String = "",      //  昵称
    val growthValue: Int = 0,   //   成长值
    val userPetTime: String = "",       // 养宠时长
    @SerializedName("mobileAuthenticationResult")
    var isMobileAuth: Boolean = false,     // 手机号认证
    @SerializedName("userAuthenticationIdResult")
    var isIdCardAuth: Boolean = false,     // 身份证认证

    @SerializedName("fosterPetKindId")
    var kindId : String = "",   // 宠物类目id
    @SerializedName("fosterPetBreedId")
    var petBreedId: String = "", // 品种id
    @SerializedName("breedName")
    var petBreedName: String = "",       //  品种名
    @SerializedName("fosterPetGender")
    var petGender: String = "3",    // 性别
    @SerializedName("fosterPetBirthday")
    var petBirthday: String = "",       // 出生日期

    @SerializedName("fosterPetSterilizationStatus")
    var petSterilization: String = "2", // 是否绝育
    @SerializedName("fosterPetInternalDewormingStatus")
    var petExpelIn: String = "2",       // 体内驱虫
    @SerializedName("fosterPetExternalDewormingStatus")
    var petExpelOut: String = "2",      // 体外驱虫
    @SerializedName("fosterPetImmunityStatus")
    var petImmune: String = "2",        // 免疫疫苗
    @SerializedName("fosterPetOrigin")
    var petOrigin: String = "2",    // 来源

    var fosterId: String = "",      // 领养单id
    @SerializedName("fosterTitle")
    var title: String = "",         // 标题

    @SerializedName("fosterContact")
    var phone: String = "",         //手机号

    @SerializedName("fosterAdoptAddress")
    var address: String = "",
    @SerializedName("fosterAdoptCityCode")
    var cityCode: String = "",      // 区域id
    @SerializedName("fosterAdoptLatitude")
    var lat: Double = 39.993743,        // 纬度
    @SerializedName("fosterAdoptLongitude")
    var lng: Double = 116.472995,        // 经度
    @SerializedName("fosterAdoptPoi")
    var poi: String = "",           // 小区名 + 楼栋号

    @SerializedName("fosterAdoptStatus")
    var adoptStatus: Int = 0,       //领养单状态
    @SerializedName("fosterAuditPaid")
    var paid: String = "0",
    @SerializedName("fosterAuditRefuseReason")
    var reason: String = "",
    @SerializedName("fosterAuditResult")
    var auditResult: Int = 0,
    var isDeleted: Int = 0,
    @SerializedName("fosterConditionWindow")
    var window: String = "0",
    @SerializedName("fosterConditionBalcony")
    var balcony: String = "0",
    @SerializedName("fosterConditionEnvironment")
    var environment: String = "2",

    @SerializedName("fosterDescription")
    var explain: String = "",
    @SerializedName("fosterPetImage")
    var images: String = "",        // 照片
    var webUrl: String = "",
    var distance: String = "",
    var createTime: String = "",
    var updateTime: String = ""
) : Serializable
