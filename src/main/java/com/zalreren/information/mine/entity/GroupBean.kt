package com.zalreren.information.mine.entity

/**
 *  @Description: 我的小组
 */
data class GroupBean(
    val img: String = "",
    val name: String = "",
    val persons: Int = 0,
    val description: String = "",
    var isAttention: Boolean = false)
