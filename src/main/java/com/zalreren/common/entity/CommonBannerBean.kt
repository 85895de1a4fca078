package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * @desc  : 轮播图
 */
@JsonClass(generateAdapter = true)
data class CommonBannerBean(
    val bannerDescription: String, //轮播图描述
    val bannerCopywritingUrl: String,//轮播图跳转内容地址
    val bannerId: String,//轮播图标识
    val bannerPosition: String,//轮播图位置
    val bannerSort: Int,//轮播图排序
    var bannerUrl: String,//轮播图图片地址
    val createTime: String,
    val isDeleted: Int,
    val updateTime: String
) {

}
