/*
 * Holds one task's id, name, drawable icon resource, score and mutable status.
 */
package com.zalreren.common.entity

import androidx.annotation.DrawableRes

data class ExpTaskEntity(
    val taskId: Int = 0,
    val taskName: String = "",
    @DrawableRes val taskIcon: Int = 0,
    val taskScore: Int = 0,
    var taskStatus: Int = 0
)
