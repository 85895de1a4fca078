/*
 * Posts paramsMap as JSON to the remind plan page list endpoint and parses the reply with
 * RemindHistoryParser. It retries twice, 1000 ms apart, whenever RemindHistoryTimeout accepts the
 * error. The parsed page reaches petRecordHistory through RemindHistoryCallback, and a failure
 * that outlasts the retries ends in onFailure.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RemindHistoryLoader(private val paramsMap: Map<String, String>, private val model: CommonViewModel) {
    suspend fun load() {
        RxHttp.postJson("v1/remind_plan/page/list").run {
            addAll(paramsMap)
                .toParser(RemindHistoryParser())
                .retry(2, 1000, RemindHistoryTimeout())
                .awaitResult {
                    RemindHistoryCallback(model).invoke(it)
                }.onFailure {
                    // Errors go to remindHistoryError while results go to petRecordHistory, so both
                    // must be observed.
                    model.remindHistoryError.value = it.errorMsg
                }
        }
    }
}
