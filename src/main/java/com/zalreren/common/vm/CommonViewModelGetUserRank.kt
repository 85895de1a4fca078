/*
 * Requests one page of the user ranking filtered by ranking type and search type; a parsed page
 * reaches userRankPage through UserRankPageConsumer, and a failure's message is written to
 * userRankError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.op.SearchTypeOp
import com.zalreren.pethelper.util.getListMap
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.getUserRank(
    page: Int,
    rankingTypeOp: RankingTypeOp,
    searchTypeOp: SearchTypeOp
) {
    // Retries at most twice, one second apart, and only while userRankTimeout reports a timeout.
    RxHttp.postJson("v1/ranking/list")
        .addAll(
            getListMap(
                page, pairs = arrayOf(
                    "rankingType" to rankingTypeOp.type,
                    "searchType" to searchTypeOp.type
                )
            )
        )
        .toParser(UserRankPageParser())
        .retry(2, 1000, ::userRankTimeout)
        .awaitResult(UserRankPageConsumer(this@getUserRank))
        .onFailure {
            userRankError.value = it.errorMsg
        }
}
