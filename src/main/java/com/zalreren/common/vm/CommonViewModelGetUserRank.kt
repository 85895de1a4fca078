package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.op.SearchTypeOp
import com.zalreren.pethelper.util.getListMap
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * Loads one ranking page. The page number and both type values are merged into a single query map
 * by getListMap. Failures set userRankError to the error message.
 */
suspend fun CommonViewModel.getUserRank(
    page: Int,
    rankingTypeOp: RankingTypeOp,
    searchTypeOp: SearchTypeOp
) {
    RxHttp.a0("v1/ranking/list")
        .K0(
            getListMap(
                page, pairs = arrayOf(
                    "rankingType" to rankingTypeOp.type,
                    "searchType" to searchTypeOp.type
                )
            )
        )
        .n(UserRankPageParser())
        .F(2, 1000, ::userRankTimeout)
        .k(UserRankPageConsumer(this@getUserRank))
        .onFailure {
            userRankError.value = it.getErrorMsg()
        }
}
