package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class VisitorCountErrorReturn(private val source: Await<CreatorCenterCountBean>) :
    Await<CreatorCenterCountBean> {
    override suspend fun await(): CreatorCenterCountBean {
        // Every Throwable from source becomes a default CreatorCenterCountBean, so nothing but cancellation is
        // rethrown.
        return try {
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CreatorCenterCountBean()
        }
    }
}
