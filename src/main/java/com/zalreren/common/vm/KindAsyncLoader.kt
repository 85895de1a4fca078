package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetKindBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Starts loading the pet kinds in [scope], retried up to twice, one second apart, on a timeout.
 */
internal fun CommonViewModel.loadKindAsync(scope: CoroutineScope): Deferred<PageBean<PetKindBean>> =
    RxHttp.postJson("v1/kind/get")
        .toParser(KindParser())
        .retry(2, 1000) { isKindAsyncTimeout(it) }
        .async(scope)
