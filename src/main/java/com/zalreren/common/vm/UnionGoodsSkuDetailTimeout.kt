package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for timeout cancellations; any other Throwable gives false.
 */
internal val unionGoodsSkuDetailTimeout: suspend (Throwable) -> Boolean = { it is TimeoutCancellationException }
