package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to an empty banner list when the request fails.
class UnionGoodsViewModelBannerOnErrorReturn(private val await: Await<List<CommonBannerBean>>): Await<List<CommonBannerBean>> {
    /**
     * Any failure of the wrapped request becomes an empty list, so callers never receive an
     * exception from this await.
     */
    override suspend fun await(): List<CommonBannerBean> = try {
        await.await()
    }catch (e:CancellationException){
        throw e
    }catch (e:Throwable){
        emptyList()
    }
}
