package com.zalreren.common.vm

/**
 * 首页精选请求的超时判断
 */
val homeFeatureTimeoutCheck: suspend (Throwable) -> Boolean = {isTimeoutError(it) }
