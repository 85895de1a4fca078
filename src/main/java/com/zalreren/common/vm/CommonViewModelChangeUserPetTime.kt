package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Sends userPetTime as given, unformatted; success sets userInfoChanged, failure puts an error
 * message in petError.
 */
internal suspend fun CommonViewModel.changeUserPetTime(userPetTime: String) {
    RxHttp.postJson("v1/update/pet/time")
        .add("userPetTime", userPetTime)
        .toParser(UserPetTimeResponseParser())
        .awaitResult { userInfoChanged.value = true }
        .onFailure { petError.value = it.errorMsg }
}
