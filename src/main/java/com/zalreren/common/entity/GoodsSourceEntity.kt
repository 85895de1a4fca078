package com.zalreren.common.entity

import androidx.annotation.DrawableRes

/**
 *   渠道实体
 */
data class GoodsSourceEntity(
    val sourceId: String,
    val sourceName: String,
    @DrawableRes val sourceImg: Int,
    var isSelected:Boolean = false,
)
