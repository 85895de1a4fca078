/*
 * Fetches a page of pets, retrying twice, one second apart, on timeouts only. It then keeps the
 * saved SPHelper selection consistent with the result and publishes it to petPage.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPetListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Description: 获取宠物列表
 */

suspend fun CommonViewModel.loadPetList(
    page:Int,
    limit:Int,
    userId:String,
    petOrigin:String?
){
    // A null petOrigin is sent as an empty string.
    RxHttp.postJson("v1/pet/page/list")
        .addAll(getPetListMap(page,limit,userId,petOrigin.orEmpty()))
        .toAwait(PetListResponseParser())
        .retry(2, 1000) { isTimeoutException(it) }
        .awaitResult {
            // Example: the page holds pets A and B. A saved id C switches the selection to A with
            // A's kindType, while a saved id B stays.
            if (it.records.isNotEmpty()) {
                //当前宠物不在列表中时 默认选中第一只
                if(!it.records.map { pets -> pets.petId }.contains(SPHelper.petsId)) {
                    SPHelper.petsId = it.records[0].petId
                    SPHelper.petsKindType = it.records[0].kindType
                }
            }else{
                // An empty page leaves no pet to select, so the selection is cleared.
                SPHelper.petsId = ""
                SPHelper.petsKindType = ""
            }
            petPage.value = it
        }
        .onFailure {
            SPHelper.petsId = ""
            SPHelper.petsKindType = ""
            // Failure also clears the selection; the message goes to petListError, not petPage.
            petListError.value = it.errorMsg
        }
}
