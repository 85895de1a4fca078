package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

//是否超时或者异常,默认判断条件是否为超时引起的异常
suspend fun bannerListTimeoutCheck(e: Throwable) =
    e is TimeoutCancellationException || e is SocketTimeoutException
