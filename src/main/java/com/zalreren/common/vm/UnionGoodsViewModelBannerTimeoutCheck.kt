package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

class UnionGoodsViewModelBannerTimeoutCheck: suspend (Throwable) -> Boolean {
    /**
     * True only for a coroutine or socket timeout; every other error yields false.
     */
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
