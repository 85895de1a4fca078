package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/*
 * 地址信息
 */
@JsonClass(generateAdapter = true)
data class AddressBean(
    // 地址ID
    val addressId:String = "",
    // 地址所属用户ID
    val addressUserId:String = "",
    // 用户名
    var addressUsername:String = "",
    // 电话号码
    var addressUserPhone:String="",
    // 收货地址
    var addressDelivery:String="",
    // 是否设置为默认
    var addressDefault:Int=0
    ):Serializable
