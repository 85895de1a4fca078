/*
 * Success callback that replaces expTasks with the parsed task list.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ExpTaskBean

internal class ExpTaskSetter(private val viewModel: CommonViewModel): (List<ExpTaskBean>) -> Unit {
    override fun invoke(it: List<ExpTaskBean>) {
        viewModel.expTasks.value = it
    }
}
