package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class FansCountOnErrorReturn : Await<CreatorCenterCountBean> {

    private val await: Await<CreatorCenterCountBean>

    constructor(await: Await<CreatorCenterCountBean>) : super() {
        this.await = await
    }

    override suspend fun await(): CreatorCenterCountBean {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every Throwable other than cancellation is caught, so callers get a
            // default-constructed bean instead of an exception.
            CreatorCenterCountBean()
        }
    }
}
