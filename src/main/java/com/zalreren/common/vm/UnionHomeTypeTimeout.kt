package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Same check as unionGoodsSkuDetailTimeout: true only for coroutine or socket timeouts.
 */
internal val unionHomeTypeTimeout: suspend (Throwable) -> Boolean = { it is TimeoutCancellationException || it is SocketTimeoutException }
