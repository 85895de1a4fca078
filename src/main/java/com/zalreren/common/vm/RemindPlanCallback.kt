/*
 * Stores each parsed RemindPlanBean in the model's remindPlanBean, replacing the previous value.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.RemindPlanBean

class RemindPlanCallback(private val model: CommonViewModel) : (RemindPlanBean) -> Unit {
    override fun invoke(result: RemindPlanBean) {
        model.remindPlanBean.value = result
    }
}
