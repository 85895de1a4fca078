package com.zalreren.common.vm

/**
 * Same check as unionGoodsSkuDetailTimeout: true only for coroutine or socket timeouts.
 */
internal val unionHomeTypeTimeout: suspend (Throwable) -> Boolean = { isTimeoutError(it) }
