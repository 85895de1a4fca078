/*
 * Wraps a tab-page request so that any failure except cancellation returns a default-constructed
 * PageBean instead of throwing.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.CulTabBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/** 科普分类标签请求失败时回退为空页。 */
internal class CulTabErrorFallback(
    private val await: Await<PageBean<CulTabBean>>
) : Await<PageBean<CulTabBean>> {
    override suspend fun await(): PageBean<CulTabBean> = try {
        await.await()
    } catch (e: CancellationException) {
        // Cancellation must propagate, or a cancelled scope would keep running.
        throw e
    } catch (e: Throwable) {
        PageBean()
    }
}
