package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ChartDataBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class CommentReportOnErrorReturn : Await<List<ChartDataBean>> {

    private val await: Await<List<ChartDataBean>>

    constructor(await: Await<List<ChartDataBean>>) : super() {
        this.await = await
    }

    override suspend fun await(): List<ChartDataBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every Throwable other than cancellation is caught, so callers get an empty list
            // instead of an exception.
            emptyList()
        }
    }
}
