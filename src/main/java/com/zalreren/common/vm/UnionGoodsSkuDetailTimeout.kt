package com.zalreren.common.vm

/**
 * True only for coroutine or socket timeouts; any other Throwable gives false.
 */
internal val unionGoodsSkuDetailTimeout: suspend (Throwable) -> Boolean = { isTimeoutError(it) }
