package com.zalreren.information.mine.vm

import com.zalreren.common.entity.DraftCountBean

import rxhttp.wrapper.coroutines.Await

/** Falls back to an empty draft count when the request fails. */
internal class DraftCountErrorReturn(private val await: Await<DraftCountBean>) : Await<DraftCountBean> {
    /**
     * Every throwable from the wrapped await becomes a fresh default DraftCountBean, so callers
     * never receive the failure.
     */
    override suspend fun await(): DraftCountBean {
        return try {
            await.await()
        }catch (e: Throwable){
            DraftCountBean()
        }
    }
}
