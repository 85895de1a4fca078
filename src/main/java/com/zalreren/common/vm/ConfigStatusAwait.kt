package com.zalreren.common.vm

import com.zalreren.common.entity.ConfigStatusBean
import rxhttp.wrapper.coroutines.Await

class ConfigStatusAwait(private val source: Await<ConfigStatusBean>): Await<ConfigStatusBean> {
    override suspend fun await(): ConfigStatusBean {
        return try {
            source.await()
        } catch (e: Throwable) {
            // Catches every Throwable, cancellation included, and returns a default
            // ConfigStatusBean instead.
            ConfigStatusBean()
        }
    }
}
