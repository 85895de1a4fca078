package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserInfoBean(
    //发布数量
    val contentCount: String = "",
    //粉丝数量
    val fansCount: String = "",
    //关注数量
    val followCount: String = "",
    //获赞数量
    val approvalCount: String = "",
    //评论数量
    val commentCount: String = "",
    //宠物数量
    val petCount: String = "",
    @Json(name = "subjectInformationName")
    val isCreator: String = "",
    //用户地址
    val userAddress: String = "",
    //用户年龄
    val userAge: String = "",
    //用户第三方登录UID
    val userAppId: String = "",
    //徽章等级
    val rankingLevel: Int = 0,
    //用户头像
    val userAvatar: String = "",
    //用户城市
    val userCity: String = "",
    //用户邮箱
    val userEmail: String = "",
    //是否喜欢宠物
    val userFavoritePet: String = "",
    //用户性别
    val userGender: String = "",
    //用户ID
    val userId: String = "",
    //用户名
    val userName: String = "",
    //用户昵称
    val userNickname: String = "",
    //养宠时间
    val userPetTime: String = "",
    //用户手机号
    val userPhoneNumber: String = "",
    //是否能发布内容
    val userPostStatus: Int = 1,
    //用户简述
    val userProfile: String = "",
    //头像照片 字符串数组
    val userProfileImage: String = "",
    //QQ
    val userQq: String = "",
    //会员等级
    val userStatus: Int,
    //用户状态
    val userType: String = "",
    //weChat
    val userWechat: String = "",
    //weibo
    val userWeibo: String = "",
    //王者值
    val growthValue: Int = 0,
    //微信链接
    val webUrl: String = "",
    //新用户 1:新用户
    val userNew: Int = -1,
    //是否被邀请
    var isInvite: Int = 0,
    //是否关注
    @Json(name = "ifollowed")
    var isFollow: Int = 0,
    val badgeCount: Int = 0,
    @Transient
    var isSelected: Boolean = false,
) : Serializable
