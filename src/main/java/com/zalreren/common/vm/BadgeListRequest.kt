package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.badgeListRequest(
    page:Int,
    userId:String
) {
    // Paging fields for this page from getListMap, plus the userId filter.
    val paramsMap = getListMap(page, pairs = *arrayOf("userId" to userId))
    // Retried at most twice, 1000 ms apart, and only on TimeoutCancellationException or SocketTimeoutException. Other errors
    // go straight to badgeListError.
    RxHttp.postJson("v1/badge/page/list")
        .addAll(paramsMap)
        .toParser(BadgeListParser())
        .retry(2, 1000, ::badgeListTimeoutCheck)
        .awaitResult(BadgeListResultHandler(this))
        .onFailure { badgeListError.value = it.errorMsg }
}
