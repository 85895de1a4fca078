package com.zalreren.common.entity

/**
 * description : 任务的状态 Bean
 */

data class TaskStatusEntity(
    val finish: Int,
    val taskId: Int
)
