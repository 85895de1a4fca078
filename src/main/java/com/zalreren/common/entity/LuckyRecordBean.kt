package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 抽奖记录-实体
 */
@JsonClass(generateAdapter = true)
data class LuckyRecordBean(
    @Json(name = "eventRecordId")
    val recordId: String = "",//记录ID
    @Json(name = "eventRecordUserId")
    val userId: String = "",//用户ID
    @Json(name = "eventRecordEventId")
    val eventId: String = "",//活动ID
    @Json(name = "eventRecordMode")
    val recordMode: Int = 1,//参加活动模式：1-助力,2-抽奖,3-限赠
    @Json(name = "eventRecordTimes")
    val times: Int = 0,//次数
    @Json(name = "eventRecordIsSendRewards")
    val sendStatus: Int = 2,//是否派发奖励：1=是,2=否
    @Json(name = "eventRecordRemark")
    val remark: String = "",//备注
    @Json(name = "eventRecordPrizeName")
    val prizeName: String = "",//奖品名
    @Json(name = "eventRecordPrizeImage")
    val prizeImage: String = "",//奖品图片
    @Json(name = "eventRecordPrizeType")
    val prizeType: Int = 7,//奖品类型：0=谢谢参与，1=积分，2=优惠券，3=优惠码，4=实物，5=解锁好友限制，6=升级APP，7=虚拟产品，8=联系客服，9=二次跳转
    val userName: String = "",// 名称
    val userNickname: String = "",// 昵称
    val eventRecordReceiver: String = "",// 收件人（0未领取）
    val eventRecordPhone: String = "",// 收件人电话（0未领取）
    val eventRecordDeliveryAddress: String = "",// 收件地址（0未领取）
    val eventRecordExpressName: String = "",// 快递名称（0未领取）
    val eventRecordTrackingNumber: String = "",// 激活码/分享码/卡密（0未领取）
)
