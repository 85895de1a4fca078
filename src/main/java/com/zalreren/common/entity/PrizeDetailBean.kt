/*
 * Holds one prize-draw record as decoded from JSON, covering the draw, the prize, the winner, and
 * delivery and tracking details; it is plain data with no behavior.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter gives absent keys their Kotlin defaults, for example
 * eventRecordIsSendRewards becomes 2 and eventRecordMark becomes 1. An explicit JSON null for
 * these non-null fields makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class PrizeDetailBean(
    //抽签时间
    val createTime: String = "",
    //盒子类型
    val eventRecordBoxType: Int = 0,
    //收货地址
    val eventRecordDeliveryAddress: String = "",
    //活动id
    val eventRecordEventId: String = "",
    //快递名称
    val eventRecordExpressName: String = "",
    //唯一id
    val eventRecordId: String = "",
    //是否是发货得积分(1,不发货 2,发货)
    val eventRecordIsSendRewards: Int = 2,
    //是否已经标记（1：未标记，2：已经标记）
    val eventRecordMark: Int = 1,
    //抽签玩法
    val eventRecordMode: Int = 0,
    //联系电话
    val eventRecordPhone: String = "",
    //奖品名称
    val eventRecordPrizeName: String = "",
    //奖品图片
    val eventRecordPrizeImage: String = "",
    //奖品类型（1，实物，2，虚拟）
    val eventRecordPrizeType: Int = 0,
    //收货人
    val eventRecordReceiver: String = "",
    //备注
    val eventRecordRemark: String = "",
    //次数
    val eventRecordTimes: Int = 0,
    //快递单号
    val eventRecordTrackingNumber: String = "",
    //用户id
    val eventRecordUserId: String = "",
    //用户名
    val userName: String = "",
    //用户昵称
    val userNickname: String = ""
)
