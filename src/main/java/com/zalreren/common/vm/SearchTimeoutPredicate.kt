package com.zalreren.common.vm

/** 判断请求是否因超时失败，超时才重试。 */
internal val searchTimeoutPredicate: suspend (Throwable) -> Boolean = {
  isTimeoutError(it)
}
