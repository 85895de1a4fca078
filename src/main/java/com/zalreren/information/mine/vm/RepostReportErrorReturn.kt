package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ChartDataBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class RepostReportErrorReturn(private val source: Await<List<ChartDataBean>>) :
    Await<List<ChartDataBean>> {
    override suspend fun await(): List<ChartDataBean> {
        // Any Throwable other than cancellation from source becomes an empty list, so callers never see it.
        return try {
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            listOf()
        }
    }
}
