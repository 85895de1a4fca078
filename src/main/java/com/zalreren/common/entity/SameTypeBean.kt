package com.zalreren.common.entity

/**
 *    desc   : 相同类型
 */
data class SameTypeBean(
    val id: String,
    val name: String,
    var isSelected: Boolean = false // 是否选中
)
