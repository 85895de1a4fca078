package com.zalreren.common.entity

/**
 * 宠物属性合集
 */
data class PetTypeBean(
    val petTypeName: String = "", //宠物属性
    var isSelected: Boolean = false, //是否被选中
)
