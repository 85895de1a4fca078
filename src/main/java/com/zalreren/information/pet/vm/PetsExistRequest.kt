/*
 * Asks the server how many pets already exist and hands the awaited count to
 * PetsExistErrorHandler.
 */
package com.zalreren.information.pet.vm

import com.zalreren.common.vm.CheckPetsExistTimeout
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.PetsExistErrorHandler
import com.zalreren.common.vm.PetsExistOnErrorAwait
import com.zalreren.common.vm.PetsExistResponseParser
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 查询已有宠物数量，结果写入 petsExistCount（请求失败时为 -1）
 */
fun CommonViewModel.checkPetsExist() {
    launch {
        val count = PetsExistOnErrorAwait(
            RxHttp.postJson("v1/pet/check/exist")
                .toAwait(PetsExistResponseParser())
                .retry(2, 1000, CheckPetsExistTimeout())
        ).await()
        PetsExistErrorHandler(this@checkPetsExist).invoke(count)
    }
}
