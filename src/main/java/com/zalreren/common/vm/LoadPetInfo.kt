/*
 * Loads one pet by id into petInfo through PetInfoCallback; the final failure text goes to
 * petInfoError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun CommonViewModel.loadPetInfo(petId: String) {
    RxHttp
        .postJson("v1/pet/get/${petId}")
        .toAwait(PetInfoResponseParser())
        .retry(2, 1000, ::petInfoTimeoutCheck)
        .awaitResult(PetInfoCallback(this))
        .onFailure {
            petInfoError.value =
                it.errorMsg
        }
}
