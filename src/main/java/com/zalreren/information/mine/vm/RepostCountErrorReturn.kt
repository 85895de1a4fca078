package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import rxhttp.wrapper.coroutines.Await

class RepostCountErrorReturn(private val source: Await<CreatorCenterCountBean>) :
    Await<CreatorCenterCountBean> {
    override suspend fun await(): CreatorCenterCountBean {
        // Every Throwable from source becomes a default CreatorCenterCountBean, so nothing is
        // rethrown.
        return try {
            source.await()
        } catch (e: Throwable) {
            CreatorCenterCountBean()
        }
    }
}
