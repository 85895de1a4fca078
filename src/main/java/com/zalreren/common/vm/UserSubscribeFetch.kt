/*
 * Requests one page of the user's subscriptions and passes the parsed page to SubscribePageSetter,
 * or the error message to subscribeError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun UnionGoodsViewModel.userSubscribeRequest(page: Int) {
    RxHttp.postJson("v2/goods_price_subscription/page/list")
        .addAll(getListMap(page = page))
        .toParser(UserSubscribePageParser())
        .awaitResult(SubscribePageSetter(this))
        .onFailure {
            subscribeError.setValue(it.errorMsg)
        }
}
