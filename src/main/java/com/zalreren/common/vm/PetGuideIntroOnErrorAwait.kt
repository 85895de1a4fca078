/*
 * Delegates to the wrapped Await and turns any failure, except cancellation, into a
 * ScienceIntroBean built with its no-argument constructor.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ScienceIntroBean

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 捕获请求异常，出错时返回默认值
 */
class PetGuideIntroOnErrorAwait(private val source: Await<ScienceIntroBean>):
    Await<ScienceIntroBean> {

    override suspend fun await(): ScienceIntroBean {
        return try {
            source.await()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still stops the caller instead of becoming a
            // default value.
            throw e
        } catch (e: Throwable) {
            ScienceIntroBean()
        }
    }
}
