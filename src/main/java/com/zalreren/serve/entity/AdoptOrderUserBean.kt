package com.zalreren.serve.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, so any key absent from the JSON keeps its default here, while an
 * explicit JSON null for these non-null fields makes parsing fail. Some defaults are not zero: a
 * missing adoptOrderMarkStatus reads as 1 (not normal), thisWeekIsMark as 2 (no check-in needed)
 * and isAgree as 1 (yes). refuseReason is read from the key depositApplicationRefuseReason.
 */
@JsonClass(generateAdapter = true)
data class AdoptOrderUserBean(
    val adoptOrderCancelReason: String = "",
    val adoptOrderFosterId: String = "",
    val adoptOrderId: String = "",
    val adoptOrderNo: String = "",//订单编号
    val adoptOrderStatus: String = "",//收养订单状态 1-待支付 2-待认领(保证金) 3-保证金审核中(保证金) 5-进行中(认养中) 7-认领成功 9-申请提前结束(保证金) 10-已提前结束(保证金) -3-放弃认领(保证金) -4-认领失败(保证金)
    val adoptOrderCertificate: String = "",
    val breedName: String = "",//品种名称
    val kindName: String = "",//种类名称
    val createTime: String = "",//创建时间
    val fosterContact: String = "",
    val fosterAuditPaid: String = "",
    val fosterTitle: String = "",
    val fosterPetBirthday: String = "",//领养宠物生日
    val mobileAuthenticationResult: Boolean = false,
    val userAuthenticationIdResult: Boolean = false,
    val fosterPetExternalDewormingStatus: String = "",
    val fosterPetGender: String = "",//领养宠物性别
    val fosterPetImage: String = "",//领养宠物图
    val fosterPetImmunityStatus: String = "",
    val fosterPetInternalDewormingStatus: String = "",
    val fosterPetSterilizationStatus: String = "",
    val updateTime: String = "",//申请提前结束时间
    val adoptOrderTime: String = "",//认领时间
    val growthValue: Int = 0,//当前宠物成长值
    val userAvatar: String = "",//用户头像
    val userNickname: String = "",//用户昵称
    val userId: String = "",//用户ID
    val adoptOrderPetId: String = "",//领养宠物ID
    /**
     * 首次支付时间
     */
    val outPaymentTime: String = "",
    /**
     * 本周是否打卡 0 正常 1非正常
     */
    val adoptOrderMarkStatus: Int = 1,
    /**
     * 0未打卡1打卡2无需打卡
     */
    val thisWeekIsMark: Int = 2,
    /**
     * 状态标记 1正常 2非正常
     */
    val fosterConditionMark: Int = 0,
    /**
     * 未打卡计数
     */
    val weekMarkNumber: Int = 0,
    /**
     * 支付类型 1=for order  2 = for deposit
     */
    val adoptOrderPayType: Int = 0,
    /**
     * 支付时间
     */
    val adoptOrderPayTime: String = "",

    val fosterConditionDeposit: String = "",
    /**
     * 拒绝退押金的时候会返回时间
     */
    val notAgreeDeposit: String = "",

    @Json(name = "depositApplicationRefuseReason")
    val refuseReason: String = "",
    /**
     * 0 no 1 yes
     */
    val isDisplayDeposit: Int = 0,
    /**
     * 0 no 1 yes
     */
    val isAgree: Int = 1,

)
