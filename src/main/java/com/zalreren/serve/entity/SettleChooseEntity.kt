package com.zalreren.serve.entity

/**
 * 入驻选择类
 */

data class SettleChooseEntity(
    val id:String,
    val name:String
)
