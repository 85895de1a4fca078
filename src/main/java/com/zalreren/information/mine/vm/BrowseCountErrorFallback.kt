package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * Wraps source so no Throwable but cancellation thrown by its await reaches this caller.
 */
class BrowseCountErrorFallback(private val source: Await<CreatorCenterCountBean>) :
    Await<CreatorCenterCountBean> {
    override suspend fun await(): CreatorCenterCountBean {
        return try {
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // 异常时返回默认值
            CreatorCenterCountBean()
        }
    }
}
