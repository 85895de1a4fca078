package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.PublishOp
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Any failure, including a timeout on the final attempt, sets hotTagError to its message. The
 * request path ends with publishType.
 */
internal suspend fun CommonViewModel.requestHotTags(publishOp: PublishOp) {
    RxHttp.postJson("v1/tag/hot/list/${publishOp.publishType}")
        .toParser(HotTagListParser())
        // Up to two retries, one second apart, only after a timeout
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult(HotTagListSetter(this))
        .onFailure { hotTagError.value = it.errorMsg }
}
