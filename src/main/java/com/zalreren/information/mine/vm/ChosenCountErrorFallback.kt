package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import rxhttp.wrapper.coroutines.Await

class ChosenCountErrorFallback(private val source: Await<CreatorCenterCountBean>) :
    Await<CreatorCenterCountBean> {
    override suspend fun await(): CreatorCenterCountBean {
        return try {
            source.await()
        } catch (_: Throwable) {
            // Any Throwable from source is swallowed; the caller gets a default-constructed bean.
            CreatorCenterCountBean()
        }
    }
}
