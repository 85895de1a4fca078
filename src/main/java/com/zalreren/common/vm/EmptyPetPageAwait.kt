/*
 * Wraps a pet page request so that any failure except cancellation returns an empty PageBean
 * instead of throwing.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class EmptyPetPageAwait(
    private val await: Await<PageBean<PetBean>>
) : Await<PageBean<PetBean>> {

    override suspend fun await(): PageBean<PetBean> {
        return try {
            await.await()
        }catch (e:CancellationException){
            // Cancellation is rethrown so the calling coroutine still stops.
            throw e
        }catch (e:Throwable){
            PageBean()
        }
    }
}
