package com.zalreren.common.vm

// Only timed-out requests are retried.
val userAuthenticationTimeoutCheck: suspend (Throwable) -> Boolean = { isTimeoutError(it) }
