package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

/**
 * description : 配种订单详情
 */
@JsonClass(generateAdapter = true)
data class PairOrderDetailBean(
    val applyBreedName: String = "",
    val applyPetBirthday: String = "",
    val applyPetGender: String = "",
    val applyPetNickname: String = "",
    val createTime: String = "",
    val mobileAuthenticationResult: Boolean = false,
    val pairAddress: String = "",
    val pairContact: String = "",
    val pairLatitude: String = "",
    val pairLongitude: String = "",
    val pairOrderCancelReason: String = "",
    val pairOrderId: String = "",
    val pairOrderNo: String = "",
    val pairOrderPetId: String = "",
    val pairOrderRemark: String = "",
    val pairOrderStatus: String = "",
    val pairOrderTableId: String = "",
    val pairOrderTime: String = "",
    val pairOrderUserId: String = "",
    val pairPetBirthday: String = "",
    val pairPetBreedId: String = "",
    val pairPetGender: String = "",
    val pairPetImage: String = "",
    val pairTitle: String = "",
    val pairPoi: String = "",
    val publishBreedName: String = "",
    val publishPetNickname: String = "",
    val updateTime: String = "",
    val userAuthenticationIdResult: Boolean = false,
    val growthValue: Int = 0,
    val userAvatar:String="",
    val userId:String="",
    val userNickname:String=""
)
