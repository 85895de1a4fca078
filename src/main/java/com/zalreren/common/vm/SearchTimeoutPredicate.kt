package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/** 判断请求是否因超时失败，超时才重试。 */
internal val searchTimeoutPredicate: suspend (Throwable) -> Boolean = {
  it is TimeoutCancellationException || it is SocketTimeoutException
}
