package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonClass

/**
 * @Description    自定义待办历史记录信息
 */
@JsonClass(generateAdapter = true)
data class PetCustomHistoryBean(
    val backlogId: String = "",
    val backlogName: String = "",
    val backlogDate: String = "",
    val backlogTime: String = "",
    val backlogStatus: Int = 0
)
