package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for coroutine or socket timeouts; any other Throwable gives false.
 */
internal val unionGoodsSkuDetailTimeout: suspend (Throwable) -> Boolean = { it is TimeoutCancellationException || it is SocketTimeoutException }
