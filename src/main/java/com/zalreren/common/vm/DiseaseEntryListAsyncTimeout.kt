package com.zalreren.common.vm

/**
 * 重试条件：仅当异常类型是超时异常时，才进行重试
 */
val DiseaseEntryListAsyncTimeout: suspend (Throwable) -> Boolean =
    { e: Throwable -> isTimeoutError(e) }
