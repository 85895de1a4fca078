/*
 * Posts paramsMap as JSON to the keyword list endpoint, parses the reply with
 * RebatesListByNameParser, and retries twice, 1000 ms apart, whenever RebatesListByNameTimeout
 * accepts the error. Success goes through RebatesListByNameCallback into unionGoodsSkus, and
 * failure writes errorMsg to unionGoodsSkusError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RebatesListByNameLoader(private val paramsMap: Map<String, String>, private val model: CommonViewModel) {
    suspend fun load() {
        RxHttp.postJson("v2/goods_rebates_specification/page/list/keyword").run {
            addAll(paramsMap)
                .toParser(RebatesListByNameParser())
                .retry(2, 1000, RebatesListByNameTimeout())
                .awaitResult {
                    RebatesListByNameCallback(model).invoke(it)
                }.onFailure {
                    model.unionGoodsSkusError.value = it.errorMsg
                }
        }
    }
}
