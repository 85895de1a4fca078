package com.zalreren.common.entity

/**
 * 统计信息
 */
data class ShareInviteEntity(
    var userNumber: Long = 0,//邀请用户数
    var pointsNumber: Long = 0,//邀请获得积分数
    var goodsList: List<GoodsBean> = listOf(),//商品信息数组
)
