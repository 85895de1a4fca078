/*
 * Holds one pet record, or an "add pet" card when type is 1, as Moshi reads it from JSON;
 * Serializable lets the whole record be passed on as one object.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PetBean(
    val type: Int = 0,//1 添加宠物卡片、0宠物
    var createTime: String = "",
    var updateTime: String = "",
    var petAdoptionNumber: String = "",//领养号
    var petAvatar: String = "",//头像
    var petBirthday: String = "",
    var petDiffDate: Long = 0L,
    var petGender: String = "",
    var petHomeTime: String = "",
    var petId: String = "",
    var breedKindId: String = "",
    var kindType: String = "",
    var breedId: String = "",//品种id
    var breedName: String = "",//品种名
    var petNickname: String = "",//昵称
    var petRemark: String = "",//简介
    var petSterilizationStatus: String = "",
    var petUserId: String = "",
    var petWeight: String = "",
    val userNickname:String = "",
    val userAvatar:String = "",
    var petProfileImage: String = "",
    var isBindingCard: Int = 1,//1未绑定卡片 0绑定卡片
    var petProfile : String = "",
    var likeValue : Long = 0L,
    @Json(name = "cycleId") var cycleType:Int = 0,
    var cycleName:String = "",
    @Transient var isSelected:Boolean = false,//选中
    @Transient var isEnable:Boolean = true,//上传状态
    var optionStatus:Int = 0,//状态
):Serializable
