/*
 * Posts the parameters to the record endpoint, then publishes either the parsed custom plan or the
 * failure's message.
 */
package com.zalreren.information.pet.vm

import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 获取自定义计划记录
 */
private suspend fun PetPlanViewModel.requestCustomPlanRecord(paramsMap: Map<String, String>) {
    // Only timeout failures are retried, at most twice, one second apart.
    RxHttp.postJson("v2/backlog/record")
        .addAll(paramsMap)
        .toAwait(CustomPlanRecordParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            customPlan.value = it
        }.onFailure {
            customPlanMessage.value = it.errorMsg
        }
}
