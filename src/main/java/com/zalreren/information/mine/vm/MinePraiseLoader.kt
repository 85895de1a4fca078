/*
 * Fetches one page of praise records for MineViewModel with a JSON POST, parses it with
 * MinePraiseParser and retries on timeouts, then sets either praisePage or praiseMsg.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.information.mine.entity.MinePraiseBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun MineViewModel.loadMinePraise(page: Int) {
    RxHttp.postJson("v1/upvote/target/pages")
        .addAll(getListMap(page))
        .toAwait<PageBean<MinePraiseBean>>(MinePraiseParser())
        // retry twice, one second apart, only on timeouts
        .retry(2L, 1000L, MinePraiseTimeoutPredicate()::invoke)
        .awaitResult { praisePage.value = it }
        .onFailure {
            // Only the message is set on failure, so praisePage keeps whatever value it held
            // before.
            praiseMsg.value = it.errorMsg
        }
}
