package com.zalreren.common.entity

/**
 * 描述　: 通用标签实体类
 */
data class CommonTagEntity(val tagName: String, var isSelected: Boolean = false)
