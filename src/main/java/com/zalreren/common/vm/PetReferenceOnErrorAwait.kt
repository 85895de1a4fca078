/*
 * Delegates to the wrapped Await for a reference bean, and any failure except cancellation yields
 * a no-argument CluReferenceBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluReferenceBean

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 捕获请求异常，出错时返回默认值
 */
class PetReferenceOnErrorAwait(private val source: Await<CluReferenceBean>): Await<CluReferenceBean> {

    override suspend fun await(): CluReferenceBean {
        return try {
            source.await()
        } catch (e: CancellationException) {
            // This catch must precede the Throwable one so that cancellation propagates.
            throw e
        } catch (e: Throwable) {
            CluReferenceBean()
        }
    }
}
