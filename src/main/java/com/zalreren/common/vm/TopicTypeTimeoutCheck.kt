package com.zalreren.common.vm

// Only timed-out requests are retried.
val topicTypeTimeoutCheck: suspend (Throwable) -> Boolean = { isTimeoutError(it) }
