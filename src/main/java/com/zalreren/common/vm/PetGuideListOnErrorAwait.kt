/*
 * Delegates to the wrapped Await, returning an empty guide list when the request fails for any
 * reason but cancellation.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 捕获请求异常，出错时返回空列表
 */
class PetGuideListOnErrorAwait(private val source: Await<List<CluGuideBean>>):
    Await<List<CluGuideBean>> {

    override suspend fun await(): List<CluGuideBean> {
        return try {
            source.await()
        } catch (e: CancellationException) {
            // Keeps cancellation propagating to the coroutine rather than yielding the empty list.
            throw e
        } catch (e: Throwable) {
            listOf()
        }
    }
}
