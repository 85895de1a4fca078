package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 描述：发布商品
 **/
@JsonClass(generateAdapter = true)
data class PublishGoodsBean(
    val goodsId: String = "",
    val source: String = ""
)
