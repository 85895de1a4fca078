/*
 * Wraps an Await so that any failure of the MineInfoBean request gives back an empty
 * MineInfoBean() instead of an exception.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.MineInfoBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to an empty MineInfoBean when the source fails.
class MineInfoBeanAwaitOnError(private val source: Await<MineInfoBean>) : Await<MineInfoBean> {

    override suspend fun await(): MineInfoBean =
        try {
            source.await()
        } catch (e: CancellationException) {
            // Rethrown so that the Throwable branch below cannot swallow coroutine cancellation.
            throw e
        } catch (e: Throwable) {
            MineInfoBean()
        }
}
