package com.zalreren.common.vm

// Only timed-out requests are retried.
val adoptTimeoutCheck: suspend (Throwable) -> Boolean = { isTimeoutError(it) }
