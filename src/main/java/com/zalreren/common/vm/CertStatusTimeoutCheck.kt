package com.zalreren.common.vm

// Only timed-out requests are retried.
val certStatusTimeoutCheck: suspend (Throwable) -> Boolean = { isTimeoutError(it) }
