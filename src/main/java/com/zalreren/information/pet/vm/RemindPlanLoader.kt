/*
 * Extensions that request a reminder plan or its history for the given parameters, run inside the
 * view model's launch block.
 */
package com.zalreren.information.pet.vm

import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.RemindHistoryLoader
import com.zalreren.common.vm.RemindPlanCallback
import com.zalreren.common.vm.RemindPlanParser
import com.zalreren.common.vm.RemindPlanTimeout
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取某类提醒的计划，结果写入 remindPlanBean
 */
fun CommonViewModel.loadRemindPlan(paramsMap: Map<String, String>) {
    launch {
        RxHttp.postJson("v1/remind_plan/find_remind_plan")
            .addAll(paramsMap)
            .toParser(RemindPlanParser())
            .retry(2, 1000, RemindPlanTimeout())
            .awaitResult(RemindPlanCallback(this@loadRemindPlan))
            .onFailure { remindPlanErr.value = it.errorMsg }
    }
}

/**
 * 获取提醒历史记录，结果写入 petRecordHistory
 */
fun CommonViewModel.loadRemindHistory(paramsMap: Map<String, String>) {
    launch {
        // The whole request and its result handling are left to RemindHistoryLoader.
        RemindHistoryLoader(paramsMap, this@loadRemindHistory).load()
    }
}
