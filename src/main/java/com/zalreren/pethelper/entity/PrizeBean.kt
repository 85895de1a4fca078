/*
 * Holds one prize together with the user's free draws and points; a Moshi-generated adapter reads
 * it from JSON, and java.io serialization can pass it between components.
 */
package com.zalreren.pethelper.entity

import androidx.annotation.ColorRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zalreren.base.R
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PrizeBean(
    @Json(name = "eventPrizeType") val prizeType: Int = 7,
    @Json(name = "eventPrizeId")  val prizeId : String = "",
    @Json(name = "eventPrizeAbbreviation")  val prizeAbbreviation : String = "",
    @Json(name = "eventPrizeName")  val prizeName : String = "",
    @Json(name = "eventPrizeImage")  val prizeImg : String = "",
    @Json(name = "eventPrizeDetail")  val prizeDetail : String = "",
    //免费抽奖次数
    val freeTimes: Int =0,
    //用户拥有积分
    val userPoints: Long =0,
    //用户拥有积分兑换抽奖次数
    val userPointsTimes: Long =0,

    val eventRecordId: String = "" ,

    //颜色
    @Transient
    @ColorRes var luckyColor:Int = R.color.colorPrimary
) : Serializable{
}
