package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/** 科普 banner 请求失败时回退为空列表。 */
internal class CulBannerErrorFallback(
    private val await: Await<List<CommonBannerBean>>
) : Await<List<CommonBannerBean>> {
    /**
     * Any Throwable other than cancellation from the wrapped request yields an empty list instead of propagating.
     */
    override suspend fun await(): List<CommonBannerBean> = try {
        await.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        emptyList()
    }
}
