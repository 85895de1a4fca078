package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import rxhttp.wrapper.coroutines.Await

class FansCountOnErrorReturn : Await<CreatorCenterCountBean> {

    private val await: Await<CreatorCenterCountBean>

    constructor(await: Await<CreatorCenterCountBean>) : super() {
        this.await = await
    }

    override suspend fun await(): CreatorCenterCountBean {
        return try {
            await.await()
        } catch (e: Throwable) {
            // Every Throwable is caught, cancellation included, so callers get a
            // default-constructed bean instead of an exception.
            CreatorCenterCountBean()
        }
    }
}
