package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 寄养详情信息
 **/
data class FosterDetailEntity(
    //用户作为寄养方的Id
    @SerializedName("fosteragePlaceUserId")
    var userId: String = "",

    @SerializedName("fosteragePlaceId")
    var placeId: String = "",

    @SerializedName("fosteragePlaceName")
    var name: String = "",

    @SerializedName("fosteragePlaceContact")
    var phone: String = "",

    @SerializedName("fosteragePlaceAddress")
    var address: String = "",

    @SerializedName("fosteragePlacePoi")
    var poi: String = "",

    @SerializedName("fosteragePlaceCityCode")
    var cityCode: String = "",

    @SerializedName("fosteragePlaceDistrictCode")
    var adCode: String = "",

    @SerializedName("fosteragePlaceLatitude")
    var lat: Double = 39.993743,

    @SerializedName("fosteragePlaceLongitude")
    var lng: Double = 116.472995,

    @SerializedName("fosteragePlaceArea")
    var area: String = "",

    @SerializedName("fosteragePlaceRoom")
    var room: String = "",

    @SerializedName("fosteragePlaceFloor")
    var floor: String = "",

    @SerializedName("fosteragePlaceWindow")
    var window: String = "0",

    @SerializedName("fosteragePlaceBalcony")
    var balcony: String = "0",

    @SerializedName("fosteragePlaceAirConditioning")
    var air: String = "0",

    @SerializedName("fosteragePlaceHeating")
    var heating: String = "0",

    @SerializedName("fosteragePlaceInstruction")
    var explain: String = "",

    @SerializedName("fosteragePlaceImage")
    var images: String = "",

    @SerializedName("fosteragePlaceTableware")
    var soloEat: String = "0",

    @SerializedName("fosteragePlaceDrinking")
    var soloDrink: String = "0",

    @SerializedName("fosteragePlaceToilet")
    var soloToilet: String = "0",

    @SerializedName("fosteragePlaceNest")
    var soloNest: String = "0",

    @SerializedName("fosteragePlaceCutNails")
    var cutNails: String = "0",

    @SerializedName("fosteragePlaceBathe")
    var bathe: String = "0",

    @SerializedName("fosteragePlaceFeedingMedicine")
    var medicine: String = "0",

    @SerializedName("fosteragePlaceWalkDog")
    var walkDog: String = "0",

    var createTime: String = "",

    //审核状态
    @SerializedName("fosteragePlaceAuditResult")
    var status: Int = 0,

    var isDeleted: Int = 0,

    //是否允许寄养
    @SerializedName("fosteragePlaceStatus")
    var placeStatus: Int = 0,

    //拒绝理由
    @SerializedName("fosteragePlaceAuditRefuseReason")
    var refuseReason: String = "",

    //是否手机认证
    @SerializedName("mobileAuthenticationResult")
    var isMobileAuth: Boolean = false,

    //是否身份认证
    @SerializedName("userAuthenticationIdResult")
    var isIdCardAuth: Boolean = false,

    //用户头像
    val userAvatar: String = "",

    //用户昵称
    val userNickname: String = "",

    //成长值
    val growthValue: Int = 0,

    val userPetTime: String = "",

    //可跳转链接
    val webUrl:String = "",

    //评分
    val score: String = "0"
) : Serializable
