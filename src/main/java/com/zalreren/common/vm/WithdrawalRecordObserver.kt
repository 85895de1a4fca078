package com.zalreren.common.vm

//提现记录
internal class WithdrawalRecordObserver(private val viewModel: CommonViewModel) : ((Any) -> Unit) {
    override fun invoke(it: Any) {
        // The payload is ignored. Success sets withdrawalSuccess to true.
        viewModel.withdrawalSuccess.value = true
    }
}
