/*
 * Fetches one page of official push messages and retries timeouts; results go to
 * OfficialUserCallback, and the final failure text goes to officialUserError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun CommonViewModel.loadOfficialUser(page: Int) {
    RxHttp
        .postJson("v1/message_push/page/list")
        .addAll(getListMap(page))
        .toAwait(OfficialUserResponseParser())
        .retry(2, 1000) {
            isTimeoutError(it)
        }
        .awaitResult(OfficialUserCallback(this))
        .onFailure {
            officialUserError.value =
                it.errorMsg
        }
}
