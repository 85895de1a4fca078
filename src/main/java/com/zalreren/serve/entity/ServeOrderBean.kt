/*
 * Models one service order as decoded from JSON by a Moshi-generated adapter, and it can be passed
 * around with Java serialization; the nested Pet entries are the pets listed on the order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Each property defaults to an empty string, zero or an empty list, so the generated adapter uses
 * that default for any field missing from the JSON. Only fosterageOrderStatus is a var, so the
 * status can be changed on an existing instance.
 */
@JsonClass(generateAdapter = true)
data class ServeOrderBean(
    val createTime: String = "",
    val fosterageOrderCancelReason: String = "",
    val fosterageOrderEndDate: String = "",
    val fosterageOrderId: String = "",
    val fosterageOrderNo: String = "",
    val fosterageOrderPetId: String = "",
    val fosterageOrderPlaceId: String = "",
    val fosterageOrderRemark: String = "",
    val fosterageOrderStartDate: String = "",
    var fosterageOrderStatus: String = "",
    val fosterageOrderUserId: String = "",
    val fosteragePlaceUserId: String = "",
    val fosteragePlaceUserNickName : String = "",
    val fosteragePlaceName: String = "",
    val fosteragePlaceImage: String = "",
    val fosteragePlaceAddress: String = "",
    val fosteragePlaceArea: String = "",
    val fosteragePlaceFloor: String = "",
    val fosteragePlaceRoom: String = "",
    val fosteragePlaceScore: String = "",
    val fosterageOrderContact: String = "",
    val fosteragePlaceContact: String = "",
    val userAvatar: String = "",
    val userNickname: String = "",
    val growthValue: Int = 0,
    val petList: List<Pet> = listOf<Pet>(),
    val updateTime: String = ""
) : Serializable {
    /**
     * Pet also implements Serializable, which petList needs so that serializing the enclosing
     * order succeeds.
     */
    @JsonClass(generateAdapter = true)
    data class Pet(
        val petBirthday: String = "",
        val breedName: String = "",
        val petNickname: String = ""
    ) : Serializable
}
