/*
 * Requests one page of rebate SKUs for the given page, kindType and address. The parsed page goes
 * to unionGoodsSkus through RebatesListCallback, and a failure's errorMsg goes to
 * unionGoodsSkusError, the same fields the keyword loader uses.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RebatesListLoader(
    private val page: Int,
    private val kindType: String,
    private val address: String,
    private val model: CommonViewModel
) {
    /**
     * There are up to three attempts: the first plus two retries 1000 ms apart, and only after a
     * TimeoutCancellationException or SocketTimeoutException.
     */
    suspend fun load() {
        // The page number and two pairs, keyed goodsRebatesSpecificationKind and address, go
        // through getListMap, and its result is added to the JSON body.
        RxHttp.postJson("v2/goods_rebates_specification/page/list")
            .addAll(
                getListMap(
                    page, pairs = *arrayOf("goodsRebatesSpecificationKind" to kindType,
                    "address" to address)
                )
            )
            .toParser(RebatesListParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult {
                RebatesListCallback(model).invoke(it)
            }.onFailure {
                model.unionGoodsSkusError.value = it.errorMsg
            }
    }

}
