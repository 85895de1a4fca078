package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * 首页精选请求的超时判断
 */
val homeFeatureTimeoutCheck: suspend (Throwable) -> Boolean = {it is TimeoutCancellationException || it is SocketTimeoutException }
