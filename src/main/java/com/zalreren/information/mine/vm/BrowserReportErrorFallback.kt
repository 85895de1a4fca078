package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ChartDataBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class BrowserReportErrorFallback(private val source: Await<List<ChartDataBean>>) :
    Await<List<ChartDataBean>> {
    override suspend fun await(): List<ChartDataBean> {
        return try {
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // Any other Throwable from source yields an empty list, so failure reads as no data.
            emptyList()
        }
    }
}
