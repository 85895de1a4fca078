package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Describe: task item status
 *
 */
@JsonClass(generateAdapter = true)
data class TaskStatusBean(
        val finish: Int = 0,
        val taskId: Int = 0
)
