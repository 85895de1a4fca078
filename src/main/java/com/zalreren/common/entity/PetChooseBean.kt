package com.zalreren.common.entity

/**
 * 选择宠物合集
 */
data class PetChooseBean(
    val petImg: String = "", //头像
    val petName: String = "", //宠物名称
    val firstChar: String = ""
)
