package com.zalreren.common.vm

import com.zalreren.common.entity.ConfigStatusBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class ConfigStatusAwait(private val source: Await<ConfigStatusBean>): Await<ConfigStatusBean> {
    override suspend fun await(): ConfigStatusBean {
        return try {
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Catches every Throwable other than cancellation and returns a default
            // ConfigStatusBean instead.
            ConfigStatusBean()
        }
    }
}
