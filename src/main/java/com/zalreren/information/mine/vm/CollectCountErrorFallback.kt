package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class CollectCountErrorFallback(private val source: Await<CreatorCenterCountBean>) :
    Await<CreatorCenterCountBean> {
    override suspend fun await(): CreatorCenterCountBean {
        return try {
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // Any other Throwable from source is swallowed; a new default-constructed bean is returned.
            CreatorCenterCountBean()
        }
    }
}
