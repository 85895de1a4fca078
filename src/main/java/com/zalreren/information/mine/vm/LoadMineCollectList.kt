package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.k
import rxhttp.n
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

/**
 * Only a timeout is retried; any other error, or a timeout after both retries, ends up in
 * collectCountMsg.
 */
internal suspend fun MineViewModel.loadMineCollectList(pageNum: Int) {
    RxHttp
        .postJson("v1/favorite/post/pages")
        .addAll(getListMap(pageNum))
        .n(CollectListParser())
        // Retries up to twice, one second apart, when the request times out
        .retry(
            2,
            1000,
            ::isCollectListTimeout,
        )
        .k(CollectPageObserver(this))
        .onFailure {
            collectCountMsg.value = it.getErrorMsg()
        }
}
