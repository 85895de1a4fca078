package com.zalreren.common.ui.adapter

import kotlinx.coroutines.CoroutineScope

internal class DelOperateFailDismissLoading(val adapter: CommonPostAdapter) {
    /**
     * Hides the adapter's loading popup; its body is the same as DelOperateSuccessDismissLoading.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.dismissLoading()
    }
}
