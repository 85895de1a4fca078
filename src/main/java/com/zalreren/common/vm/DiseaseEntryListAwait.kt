package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 自定义类来捕获异常 并且返回空列表
 */
class DiseaseEntryListAwait(private val source: Await<List<DiseaseEntryBean>>) :
    Await<List<DiseaseEntryBean>> {
    /**
     * Any Throwable other than cancellation becomes an empty list, so failure and empty data look alike.
     */
    override suspend fun await(): List<DiseaseEntryBean> = try {
        source.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        emptyList()
    }
}
