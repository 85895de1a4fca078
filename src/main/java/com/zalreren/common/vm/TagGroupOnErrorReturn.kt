package com.zalreren.common.vm

import com.zalreren.common.entity.TagTypeBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class TagGroupOnErrorReturn(private val await: Await<TagTypeBean>) : Await<TagTypeBean> {
    override suspend fun await(): TagTypeBean {
        // Any failure other than cancellation yields an empty TagTypeBean instead of throwing.
        return try {
            await.await()
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            TagTypeBean()
        }
    }
}
