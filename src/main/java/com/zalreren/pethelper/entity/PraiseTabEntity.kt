package com.zalreren.pethelper.entity

/**
 * 点赞页的导航
 */
data class PraiseTabEntity(
    val title: String = "",
    var content: String = "0",
    var id: Int = 0 ,
    val imageResource: Int = -1
)
