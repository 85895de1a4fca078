package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.op.PetGenderOp
import java.io.Serializable

/**
 * 领养详情
 */
@JsonClass(generateAdapter = true)
data class AdoptDetailBean(

        /**
         * 用户ID(原：fosterUserId）
         */
        @Json(name = "fosterUserId")
        var userId: String = "",

        /**
         * 头像
         */
        val userAvatar: String = "",

        /**
         * 昵称
         */
        val userNickname: String = "",

        /**
         * 等级
         */
        val rankingLevel: Int = 0,

        /**
         * 成长值
         */
        val growthValue: Int = 0,

        /**
         * 饲养时长
         */
        val userPetTime: String = "",

        /**
         * 是否手机认证
         */
        @Json(name = "mobileAuthenticationResult")
        var isMobileAuth: Boolean = false,

        /**
         * 是否实名认证
         */
        @Json(name = "userAuthenticationIdResult")
        var isIdCardAuth: Boolean = false,

        /**
         * 宠物种类（原：fosterPetKindId）
         */
        @Json(name = "fosterPetKindId")
        var kindId: String = "",

        /**
         * 宠物种类名称
         */
        var kindName: String = "",

        /**
         * 宠物品种（原：fosterPetBreedId）
         */
        @Json(name = "fosterPetBreedId")
        var petBreedId: String = "",

        /**
         * 宠物品种名称（原：breedName）
         */
        @Json(name = "breedName")
        var petBreedName: String = "",

        /**
         * 宠物性别
         */
        @Json(name = "fosterPetGender")
        var petGender: String = PetGenderOp.UNKNOWN.genderId,

        /**
         * 宠物生日
         */
        @Json(name = "fosterPetBirthday")
        var petBirthday: String = "0",

        /**
         * 宠物节育状态
         */
        @Json(name = "fosterPetSterilizationStatus")
        var petSterilization: String = "2",

        /**
         * 宠物体内驱虫
         */
        @Json(name = "fosterPetInternalDewormingStatus")
        var petExpelIn: String = "2",

        /**
         * 宠物体外驱虫
         */
        @Json(name = "fosterPetExternalDewormingStatus")
        var petExpelOut: String = "2",

        /**
         * 宠物免疫疫苗
         */
        @Json(name = "fosterPetImmunityStatus")
        var petImmune: String = "2",

        /**
         * 宠物来源
         */
        @Json(name = "fosterPetOrigin")
        var petOrigin: String = "2",

        /**
         * 领养ID
         */
        var fosterId: String = "",

        /**
         * 领养标题
         */
        @Json(name = "fosterTitle")
        var title: String = "",

        /**
         * 联系方式
         */
        @Json(name = "fosterContact")
        var phone: String = "",

        /**
         * 领养详细地址
         */
        @Json(name = "fosterAdoptAddress")
        var address: String = "",

        /**
         * 领养城市代码
         */
        @Json(name = "fosterAdoptCityCode")
        var cityCode: String = "",

        /**
         * 领养区县代码
         */
        @Json(name = "fosterAdoptDistrictCode")
        var adCode: String = "",

        /**
         * 领养详细地址纬度
         */
        @Json(name = "fosterAdoptLatitude")
        var lat: Double = 39.993743,

        /**
         * 领养详细地址经度
         */
        @Json(name = "fosterAdoptLongitude")
        var lng: Double = 116.472995,

        /**
         * 领养详细地址POI
         */
        @Json(name = "fosterAdoptPoi")
        var poi: String = "",

        /**
         * 领养状态
         */
        @Json(name = "fosterAdoptStatus")
        var adoptStatus: Int = 0,

        /**
         * 领养是否缴费
         */
        @Json(name = "fosterAuditPaid")
        var paid: String = "0",

        /**
         * 领养审核拒绝原因
         */
        @Json(name = "fosterAuditRefuseReason")
        var reason: String = "",

        /**
         * 领养审核结果
         */
        @Json(name = "fosterAuditResult")
        var auditResult: Int = 0,

        /**
         * 是否删除
         */
        var isDeleted: Int = 0,

        /**
         * 住宅窗户条件
         */
        @Json(name = "fosterConditionWindow")
        var window: String = "0",

        /**
         * 住宅阳台条件
         */
        @Json(name = "fosterConditionBalcony")
        var balcony: String = "0",

        /**
         * 住宅环境卫生
         */
        @Json(name = "fosterConditionEnvironment")
        var environment: String = "0",

        /**
         * 是否同城
         */
        @Json(name = "fosterConditionSameCity")
        var sameCity: String = "0",

        /**
         * 允许后续回访
         */
        @Json(name = "fosterConditionReturnVisit")
        var returnVisit: String = "0",

        /**
         * 同意在宠物身上打标
         */
        @Json(name = "fosterConditionMark")
        var mark: String = "0",

        /**
         * 是否支付押金
         */
        @Json(name = "fosterConditionDeposit")
        var deposit: String = "0",

        /**
         * 在当地申请养犬证
         */
        @Json(name = "fosterConditionDogLicense")
        var dogLicense: String = "0",

        /**
         * 外出携带牵引绳
         */
        @Json(name = "fosterConditionLeash")
        var leash: String = "0",

        /**
         * 宠物详细介绍
         */
        @Json(name = "fosterDescription")
        var explain: String = "",

        /**
         * 宠物图片
         */
        @Json(name = "fosterPetImage")
        var images: String = "",

        /**
         * H5详情网址
         */
        var webUrl: String = "",

        /**
         * 领养信息编号
         */
        var adoptNumber: String = "",

        /**
         * 领养证明编号
         */
        var fosterNumber: String = "",


        /**
         * 距离
         */
        var distance: String = "",

        /**
         * 信息创建时间
         */
        var createTime: String = "",

        /**
         * 信息更新时间
         */
        var updateTime: String = "",

        /**
         * 是否应征
         */
        @Json(name = "isApplication")
        var isApplied: String = "0",

        /**
         * 是否隐藏
         */
        var isHide: String = "0"


) : Serializable
