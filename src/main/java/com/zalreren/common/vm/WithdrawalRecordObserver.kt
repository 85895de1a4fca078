package com.zalreren.common.vm

//提现记录
internal class WithdrawalRecordObserver(private val viewModel: CommonViewModel) : ((Any) -> Unit) {
    override fun invoke(it: Any) {
        // The payload is ignored. Success sets timSignLoading to true.
        viewModel.timSignLoading.value = true
    }
}
