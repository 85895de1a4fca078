package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Same check as unionGoodsSkuDetailTimeout: true only for timeout cancellations.
 */
internal val unionHomeTypeTimeout: suspend (Throwable) -> Boolean = { it is TimeoutCancellationException }
