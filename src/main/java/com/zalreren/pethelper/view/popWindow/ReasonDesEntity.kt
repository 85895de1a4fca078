package com.zalreren.pethelper.view.popWindow

/**
 * description: 订单取消原因 实体
 */
data class ReasonDesEntity(
    val des: String,
    var isSelected: Boolean = false
)
