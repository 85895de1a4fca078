/*
 * Wraps a pet rank list request so that any failure except cancellation returns an empty list
 * instead of an exception.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PetRankBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * Description: 获取宠物排行榜接口
 */

class EmptyPetRankTop3Await(
    private val await: Await<List<PetRankBean>>
) : Await<List<PetRankBean>>{
    override suspend fun await(): List<PetRankBean> {
        return try {
            await.await()
        }catch (e:CancellationException){
            throw e
        }catch (e:Throwable){
            emptyList()
        }
    }
}
