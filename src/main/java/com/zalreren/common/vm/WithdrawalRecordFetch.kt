/*
 * Posts caller-built parameters for withdrawal records, retries on timeout up to twice one second
 * apart, and posts the parsed page or the error message to the view model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun UnionGoodsViewModel.withdrawalRecordRequest(paramsMap: Map<String, String>) {
    RxHttp.postJson("v1/promotion_withdrawal_record/page/list")
        .addAll(paramsMap)
        .toParser(WithdrawalRecordPageParser())
        .retry(2, 1000) {
            // 当捕获到TimeoutCancellationException或SocketTimeoutException异常时，如果少于两次则间隔1秒重试
            isTimeoutError(it)
        }
        .awaitResult {
            withdrawalRecordPage.setValue(it)
        }
        .onFailure {
            withdrawalRecordError.setValue(it.errorMsg)
        }

}
