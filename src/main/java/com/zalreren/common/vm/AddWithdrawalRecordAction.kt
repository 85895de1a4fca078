package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.PayOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AddWithdrawalRecordAction(
    private val money: String,
    private val payOp: PayOp,
    private val model: CommonViewModel
) {
    suspend operator fun invoke() {
        // Money and the payType template both go out as strings. A success goes through
        // WithdrawalRecordObserver, a failure through withdrawalError.
        RxHttp.postJson("v1/promotion_withdrawal_record/add")
            .addAll(
                hashMapOf(
                    "promotionWithdrawalRecordMoney" to money,
                    "promotionWithdrawalRecordPayType" to "${payOp.payType}"
                )
            )
            .toParser(WithdrawalRecordResponseParser())
            .awaitResult(WithdrawalRecordObserver(model))
            .getOrElse { model.withdrawalError.value = it.errorMsg }
    }
}
