package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses these defaults for absent JSON fields, so a missing
 * thisWeekIsMark reads as 2 (not markable).
 */
@JsonClass(generateAdapter = true)
data class AdoptOrderBean(
    val adoptOrderId: String = "", //领养申请id
    var adoptOrderStatus: String = "", //申请订单状态
    val breedName: String = "", //品种
    val kindName: String = "", //品类
    val fosterTitle: String = "", //宠物标题
    val fosterAuditPaid: String = "", //是否付费
    val fosterPetGender: String = "", //性别
    val fosterPetBirthday: String = "",// 出生日期
    val fosterPetImage: String = "", //宠物主图
    val userAvatar: String = "", //用户头像
    val userNickname: String = "", //用户昵称
    val adoptOrderMarkStatus: Int = 0,// 订单评分
    val thisWeekIsMark: Int = 2 //1 可评 2 不可评

)
