package com.zalreren.common.vm

import com.zalreren.common.entity.UserRankBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to an empty list when the wrapped request fails.
class TalentRankTop3OnErrorReturn(
    private val await: Await<List<UserRankBean>>,
) : Await<List<UserRankBean>> {
    /**
     * Any failure yields an empty list, which looks the same as a request that returned no
     * rankings.
     */
    override suspend fun await(): List<UserRankBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
