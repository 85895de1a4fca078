/*
 * Holds one fostering place's details, its owner's profile and its audit state, as read from and
 * written to JSON through Moshi. Most properties are mutable `var`s that can be edited in place
 * and serialized back. The last seven properties are read-only `val`s. Implementing `Serializable`
 * lets an instance be passed whole through Java serialization.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FosterDetailBean(
    @Json(name = "fosteragePlaceUserId")
    var userId: String = "",
    @Json(name = "fosteragePlaceId")
    var placeId: String = "",
    @Json(name = "fosteragePlaceName")
    var name: String = "",
    @Json(name = "fosteragePlaceContact")
    var phone: String = "",
    @Json(name = "fosteragePlaceAddress")
    var address: String = "",
    @Json(name = "fosteragePlacePoi")
    var poi: String = "",
    @Json(name = "fosteragePlaceCityCode")
    var cityCode: String = "",
    @Json(name = "fosteragePlaceDistrictCode")
    var adCode: String = "",
    @Json(name = "fosteragePlaceLatitude")
    var lat: Double = 39.993743,
    @Json(name = "fosteragePlaceLongitude")
    var lng: Double = 116.472995,
    @Json(name = "fosteragePlaceArea")
    var area: String = "",
    @Json(name = "fosteragePlaceRoom")
    var room: String = "",
    @Json(name = "fosteragePlaceFloor")
    var floor: String = "",
    @Json(name = "fosteragePlaceWindow")
    var window: String = "0",
    // 阳台
    @Json(name = "fosteragePlaceBalcony")
    var balcony: String = "0",
    // 空调
    @Json(name = "fosteragePlaceAirConditioning")
    var air: String = "0",
    // 暖气
    @Json(name = "fosteragePlaceHeating")
    var heating: String = "0",

    @Json(name = "fosteragePlaceInstruction")
    var explain: String = "",

    @Json(name = "fosteragePlaceImage")
    var images: String = "",

    @Json(name = "fosteragePlaceTableware")
    var soloEat: String = "0",
    @Json(name = "fosteragePlaceDrinking")
    var soloDrink: String = "0",
    @Json(name = "fosteragePlaceToilet")
    var soloToilet: String = "0",
    @Json(name = "fosteragePlaceNest")
    var soloNest: String = "0",
    @Json(name = "fosteragePlaceCutNails")
    var cutNails: String = "0",
    @Json(name = "fosteragePlaceBathe")
    var bathe: String = "0",
    @Json(name = "fosteragePlaceFeedingMedicine")
    var medicine: String = "0",
    @Json(name = "fosteragePlaceWalkDog")
    var walkDog: String = "0",

    var createTime: String = "",

    @Json(name = "fosteragePlaceAuditResult")
    var status: Int = 0,
    var isDeleted: Int = 0,
    @Json(name = "fosteragePlaceStatus")
    var placeStatus: Int = 0,

    @Json(name = "fosteragePlaceAuditRefuseReason")
    var refuseReason: String = "",


    @Json(name = "mobileAuthenticationResult")
    var isMobileAuth: Boolean = false,
    @Json(name = "userAuthenticationIdResult")
    var isIdCardAuth: Boolean = false,

    val userAvatar: String = "",
    val userNickname: String = "",

    val growthValue: Int = 0,

    val rankingLevel: Int = 0,

    val userPetTime: String = "",

    val webUrl: String = "",

    val score: String = "0"
) : Serializable
