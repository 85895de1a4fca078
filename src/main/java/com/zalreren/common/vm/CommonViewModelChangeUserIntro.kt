package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Sends the new intro as a JSON field; success sets userInfoChanged, failure puts an error message in
 * petError instead of throwing.
 */
internal suspend fun CommonViewModel.changeUserIntro(userProfile: String) {
    RxHttp.postJson("v1/update/profile")
        .add("userProfile", userProfile)
        .toParser(IntroUpdateParser())
        .awaitResult { userInfoChanged.value = true }
        .onFailure { petError.value = it.errorMsg }
}
