/*
 * Posts one page of the order-record query, retrying timed-out attempts, and then puts either the
 * parsed page or the error message on the passed view model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * typeId is sent as the promotionGoodsOrderStatus filter alongside the paging fields.
 */
suspend fun loadGoodsOrderRecord(page: Int, typeId: String, viewModel: UnionGoodsViewModel) {
    RxHttp
        .postJson("v1/promotion_goods_order/page/list")
        .addAll(getListMap(page, pairs = arrayOf("promotionGoodsOrderStatus" to typeId)))
        .toAwait(GoodsOrderRecordParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult { list -> viewModel.rebaseRecordPage.value = list }
        .onFailure {
            viewModel.rebaseRecordError.value = it.errorMsg
        }
}
