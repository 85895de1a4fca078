/*
 * Posts the parameters built by getPetListMap, with userId passed as petUserId, and retries up to
 * twice, one second apart, only on timeout errors. It then stores the parsed list in petPage, or
 * the failure's errorMsg in petListError.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.PetListResponseParser
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getPetListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 获取某个用户的宠物列表，结果写入 petPage，失败信息写入 petListError
 */
fun CommonViewModel.loadPetPage(userId: String) {
    launch {
        RxHttp.postJson("v1/pet/page/list")
            .addAll(getPetListMap(1, petUserId = userId))
            .toAwait(PetListResponseParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { petPage.value = it }
            .onFailure { petListError.value = it.errorMsg }
    }
}
