package com.zalreren.common.vm

import com.zalreren.common.entity.TagTypeBean
import rxhttp.wrapper.coroutines.Await

class TagGroupOnErrorReturn(private val await: Await<TagTypeBean>) : Await<TagTypeBean> {
    override suspend fun await(): TagTypeBean {
        // Any failure, including cancellation, yields an empty TagTypeBean instead of throwing.
        return try {
            await.await()
        } catch (t: Throwable) {
            TagTypeBean()
        }
    }
}
