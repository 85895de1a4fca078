/*
 * Posts a balance detail id and type as JSON, parses the reply and passes success to
 * BalanceDetailResultHandler.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 收支详情
 * @receiver UnionGoodsViewModel
 * @param id String
 * @param type String
 */
suspend fun UnionGoodsViewModel.balanceDetailRequest(id: String, type: String) {
    // Retries up to two times, one second apart, only when BalanceDetailErrorPredicate accepts the
    // error.
    RxHttp.postJson("v1/user_balance_detail/get")
        .addAll(mapOf(
            "userBalanceDetailId" to id,
            "userBalanceDetailType" to type,
        ))
        .toParser(BalanceDetailResponseParser())
        .retry(2, 1000, BalanceDetailErrorPredicate())
        .awaitResult(BalanceDetailResultHandler(this))
        .exceptionOrNull()?.let {
            // Reached only once retries are used up or refused, and success leaves this value
            // untouched.
            balanceDetailError.value = it.errorMsg
        }
}
