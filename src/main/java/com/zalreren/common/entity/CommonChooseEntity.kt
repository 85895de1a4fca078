package com.zalreren.common.entity

/**
 * 描述: 通社选择列表
 */
data class CommonChooseEntity(
    val chooseId: String,
    val chooseName: String,
    var isSelected: Boolean = false
)
