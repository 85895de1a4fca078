package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**@Description 留种配对
 ***/
@JsonClass(generateAdapter = true)
data class PairDetailBean(
        @Json(name = "pairUserId") var userId: String = "",
        var userAvatar: String = "",
        var userNickname: String = "",
        val rankingLevel: Int = 0, //等级
        val growthValue: Int = 0, //成长值
        var userPetTime: String = "", // 养宠时光
        @Json(name = "mobileAuthenticationResult") var isMobileAuth: Boolean = false, // 是否手机认证
        @Json(name = "userAuthenticationIdResult") var isIdCardAuth: Boolean = false, // 是否身份证认证

        @Json(name = "pairPetId") var petId: String = "", // 宠物编号
        var petNickname: String = "", // 宠物昵称
        var petAvatar: String = "", // 宠物头像
        @Json(name = "pairPetBreedId") var petBreedId: String = "", // 宠物品种id
        @Json(name = "breedName") var petBreedName: String = "", // 宠物品种名称
        @Json(name = "pairPetGender") var petGender: String = "", // 宠物性别
        @Json(name = "pairPetBirthday") var petBirthday: String = "", // 宠物生日
        @Json(name = "pairPetWeight") var petWeight: String = "", // 宠物体重
        @Json(name = "pairPetBloodline") var petDescent: String = "5", // 宠物血统
        @Json(name = "pairPetImmunityStatus") var petImmune: String = "2", // 是否免疫
        @Json(name = "pairPetInternalDewormingStatus") var petExpelIn: String = "2", // 内驱
        @Json(name = "pairPetExternalDewormingStatus") var petExpelOut: String = "2", //外驱
        @Json(name = "pairPetImage") var images: String = "", //宠物图片
        var pairId: String = "", // 留种配对id

        @Json(name = "pairTitle") var title: String = "", // 标题
        @Json(name = "pairPaid") var paid: String = "0",
        @Json(name = "pairContact") var phone: String = "", // 联系方式
        @Json(name = "pairAddress") var address: String = "", // 地址
        @Json(name = "pairCityCode") var cityCode: String = "", // 城市编码
        @Json(name = "pairDistrictCode") var adCode: String = "", // 区县编码
        @Json(name = "pairLatitude") var lat: Double = 39.993743,
        @Json(name = "pairLongitude") var lng: Double = 116.472995,
        @Json(name = "pairPoi") var poi: String = "",
        @Json(name = "pairDescription") var explain: String = "", // 描述
        var pairStatus: Int = 0, // 留种配对状态
        var isDeleted: Int = 0, // 是否删除
        @Json(name = "pairAuditResult") var auditResult: Int = 0, // 审核结果
        @Json(name = "pairAuditRefuseReason") var reason: String = "", // 审核意见
        var createTime: String = "", // 创建时间
        var webUrl: String = "",
        var distance: String = "",
        var score: String = "", //评分


        ):Serializable
