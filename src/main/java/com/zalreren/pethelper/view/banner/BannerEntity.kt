package com.zalreren.pethelper.view.banner

/**
 * 轮播图一项：图片地址，点击跳转的链接与标题（可空）；徽章详情页另带描述、获得时间与特权。
 */
data class BannerEntity(
    val imgUrl: String,
    val url: String = "",
    val title: String = "",
    val des: String = "",
    val time: String = "",
    val privilege: String = ""
)
