package com.zalreren.information.mine.vm

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to zero when the wrapped request fails.
class SweetBeansAwait(private val await: Await<Int>): Await<Int> {
    override suspend fun await(): Int {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any failure other than cancellation reads as zero, the same as a real zero.
            0
        }
    }
}
