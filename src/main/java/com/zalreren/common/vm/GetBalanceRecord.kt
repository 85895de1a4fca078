/*
 * Fetches one page of balance records for a type, retrying timeouts twice a second apart, and
 * publishes the page or the error message.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 收支记录列表
 * @receiver UnionGoodsViewModel
 * @param page Int
 * @param typeId String
 */
suspend fun UnionGoodsViewModel.balanceRecordRequest(page: Int,typeId : String) {
    // The type pair is spread into getListMap together with the page number.
    RxHttp.postJson("v1/user_balance_detail/front/list")
        .addAll(getListMap(page, pairs = *arrayOf("type" to typeId)))
        .toParser(BalanceRecordParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            // Set only on success.
            balanceRecordPage.value = it
        }
        .exceptionOrNull()?.let {
            balanceRecordError.value = it.errorMsg
        }
}
