package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

// Only timed-out requests are retried.
val topicTypeTimeoutCheck: suspend (Throwable) -> Boolean = { it is TimeoutCancellationException || it is SocketTimeoutException }
