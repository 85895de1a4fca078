/*
 * Runs adapter.dismissLoading() as a suspend invoke step, and the scope argument is not read.
 */
package com.zalreren.common.ui.adapter

import kotlinx.coroutines.CoroutineScope

internal class DelOperateSuccessDismissLoading(val adapter: CommonPostAdapter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.dismissLoading()
    }
}
