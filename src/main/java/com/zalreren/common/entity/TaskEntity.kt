/*
 * Pairs a TaskOp with a mutable integer status that starts at 0.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.op.TaskOp

data class TaskEntity(
        val taskOp: TaskOp,
        var taskStatus: Int = 0
)
