/*
 * Carries the detail fields of a blacklist report for JSON through a Moshi-generated adapter;
 * every property is a String that defaults to empty, so absent JSON fields become empty strings.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlackReportDetailBean(
    //处分内容
    val blacklistPunishment: String = "",
    //处分说明
    val blacklistRemark: String = "",
    //加入黑名单时间
    val createTime: String = "",
    //详细描述
    val reportDescription: String = "",
    val reportImage: String = "",
    //Web 跳转url
    val webUrl: String = "",
    //更新时间
    val updateTime: String = "",
    //被举报的用户名
    val userName: String = ""

)
