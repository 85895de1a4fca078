/*
 * Wraps another Await of a pet page so that any failure other than coroutine cancellation yields a
 * default-constructed PageBean instead of an exception.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class MinePetInfoErrorReturn(private val source: Await<PageBean<PetBean>>) : Await<PageBean<PetBean>> {
    override suspend fun await(): PageBean<PetBean> {
        return try {
            source.await()
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
            // page.
            throw throwable
        } catch (throwable: Throwable) {
            PageBean()
        }
    }
}
