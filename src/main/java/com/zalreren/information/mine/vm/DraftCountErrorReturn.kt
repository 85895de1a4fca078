package com.zalreren.information.mine.vm

import com.zalreren.common.entity.DraftCountBean

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/** Falls back to an empty draft count when the request fails. */
internal class DraftCountErrorReturn(private val await: Await<DraftCountBean>) : Await<DraftCountBean> {
    /**
     * Every throwable other than cancellation from the wrapped await becomes a fresh default DraftCountBean, so callers
     * never receive the failure.
     */
    override suspend fun await(): DraftCountBean {
        return try {
            await.await()
        }catch (e: CancellationException){
            throw e
        }catch (e: Throwable){
            DraftCountBean()
        }
    }
}
