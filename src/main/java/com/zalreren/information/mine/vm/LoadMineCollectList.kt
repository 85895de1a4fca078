package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

/**
 * Only a timeout is retried; any other error, or a timeout after both retries, ends up in
 * collectError.
 */
internal suspend fun MineViewModel.loadMineCollectList(pageNum: Int) {
    RxHttp
        .postJson("v1/favorite/post/pages")
        .addAll(getListMap(pageNum))
        .toParser(CollectListParser())
        // Retries up to twice, one second apart, when the request times out
        .retry(
            2,
            1000,
            CollectListTimeoutCheck(),
        )
        .awaitResult(PostDetailPageSetter(this))
        .onFailure {
            collectError.value = it.errorMsg
        }
}
