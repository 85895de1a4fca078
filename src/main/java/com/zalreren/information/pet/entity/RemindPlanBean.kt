/*
 * Pairs one KindPeriod with a mutable list of RemindPlan records.
 */
package com.zalreren.information.pet.entity

data class RemindPlanBean(

    //种类周期
    val kindPeriod: KindPeriod,

    //提醒计划
    val remindPlans: MutableList<RemindPlan>
)
