package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

/**
 * 黑名单举证详情
 */
@JsonClass(generateAdapter = true)
data class BlackReportDetailListBean(
    val createTime: String = "", // 创建时间
    val proofDetail: String = "", // 举报详情
    val proofId: String = "", // 举证id
    val proofIdentity: String = "", // 举报人身份
    val proofImage: String = "", // 举报图片
    val proofReportId: String = "", // 举报主键id
    val proofUserId: String = "", // 举报人id
    val updateTime: String = "", // 更新时间
    val userAvatar: String = "", // 举报人头像
    val userNickname: String = "" // 举报人昵称
)
