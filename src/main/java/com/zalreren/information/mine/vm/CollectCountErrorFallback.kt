package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import rxhttp.wrapper.coroutines.Await

class CollectCountErrorFallback(private val source: Await<CreatorCenterCountBean>) :
    Await<CreatorCenterCountBean> {
    override suspend fun await(): CreatorCenterCountBean {
        return try {
            source.await()
        } catch (_: Throwable) {
            // Any Throwable from source is swallowed; a new default-constructed bean is returned.
            CreatorCenterCountBean()
        }
    }
}
