package com.zalreren.serve.entity

/**
 *
 *@Description : 喜好服务之寄养宠物实体类
 *
 */

data class ServeAdoptBean(
    val avatar: String = "",
    val userName: String = "",
    val area: String = "",
    val distance: String = "",
    val petImg: String = "",
    val petName: String = "",
    val petAge: String = "",
    val petGender: Int = 0
)
