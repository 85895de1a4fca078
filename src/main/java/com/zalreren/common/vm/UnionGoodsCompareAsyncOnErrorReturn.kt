package com.zalreren.common.vm

import com.zalreren.pethelper.entity.UnionGoodsBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to an empty goods list when the request fails.
class UnionGoodsCompareAsyncOnErrorReturn(private val await: Await<List<UnionGoodsBean>>): Await<List<UnionGoodsBean>> {
    /**
     * Any failure of the wrapped request becomes an empty list, so callers never receive an
     * exception from this await.
     */
    override suspend fun await(): List<UnionGoodsBean> = try {
        await.await()
    }catch (e:CancellationException){
        throw e
    }catch (e:Throwable){
        emptyList()
    }
}
