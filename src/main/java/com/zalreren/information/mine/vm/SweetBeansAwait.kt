package com.zalreren.information.mine.vm

import rxhttp.wrapper.coroutines.Await

// Falls back to zero when the wrapped request fails.
class SweetBeansAwait(private val await: Await<Int>): Await<Int> {
    override suspend fun await(): Int {
        return try {
            await.await()
        } catch (e: Throwable) {
            // Any failure, cancellation included, reads as zero, the same as a real zero.
            0
        }
    }
}
