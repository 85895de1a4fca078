package com.zalreren.common.ui.adapter

import kotlinx.coroutines.CoroutineScope

internal class DelOperateDismissLoading3(val adapter: CommonPostAdapter) {
    /**
     * Hides the adapter's loading popup; its body is the same as DelOperateDismissLoading2.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.dismissLoading()
    }
}
