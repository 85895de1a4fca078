package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 创建--》会员--》订单
 */
suspend fun CommonViewModel.requestSweetShopMembership(payType: Int, id: String) {
    // payType is sent as a string. A failure sets orderCreateError and leaves memberShipBean
    // unchanged.
    RxHttp.postJson("v1/order/create/order").addAll(hashMapOf("payType" to payType.toString(), "orderId" to id))
        .toAwait(MemberShipResponseParser())
        .awaitResult {
            memberShipBean.value = it
        }.onFailure {
            orderCreateError.value = it.errorMsg
        }
}
