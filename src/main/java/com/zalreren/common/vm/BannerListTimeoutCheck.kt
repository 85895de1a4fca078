package com.zalreren.common.vm

//是否超时或者异常,默认判断条件是否为超时引起的异常
suspend fun bannerListTimeoutCheck(e: Throwable) =
    isTimeoutError(e)
