/*
 * Submits a deposit application for an adoption order with the chosen pay type. On success,
 * DepositApplicationResultObserver sets depositApplicationSuccess. On failure, the error message
 * goes to depositApplicationError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.PayOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 添加用户保证金申请
 */
suspend fun depositApplicationRequest(
    adoptOrderId: String,//领养订单id
    payOp: PayOp,  //支付类型
    viewModel: CommonViewModel
) {
    // The body carries payOp.payType, not the PayOp object itself.
    RxHttp.postJson("v1/deposit_application/add")
        .addAll(
            hashMapOf(
                "depositApplicationOrderId" to adoptOrderId,
                "depositApplicationPayType" to payOp.payType
            )
        )
        .toParser(DepositApplicationResponseParser())
        .awaitResult(DepositApplicationResultObserver(viewModel))
        .getOrElse {
            // Errors land in depositApplicationError.
            viewModel.depositApplicationError.value = it.errorMsg
        }
}
