package com.zalreren.information.mine.entity

/**
 *  @Description: 我的关注
 */
data class MineCareBean(val img: String = "", val city: String = "")
