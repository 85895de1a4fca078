package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ProgressOrderBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to an empty order bean when the wrapped request fails.
class ProgressOrderAwait(private val await: Await<ProgressOrderBean>) : Await<ProgressOrderBean> {
    override suspend fun await(): ProgressOrderBean {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any Throwable other than cancellation yields a default ProgressOrderBean instead of
            // propagating.
            ProgressOrderBean()
        }
    }
}
