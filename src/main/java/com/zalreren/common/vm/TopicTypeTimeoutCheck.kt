package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

// Only timed-out requests are retried.
val topicTypeTimeoutCheck: suspend (Throwable) -> Boolean = { it is TimeoutCancellationException }
