package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Sends the new user name as a JSON field; success sets userInfoChanged, failure puts an error
 * message in petError.
 */
internal suspend fun CommonViewModel.changeUsername(userName: String) {
    RxHttp.postJson("v1/update/username")
        .add("userName", userName)
        .toParser(UsernameResponseParser())
        .awaitResult { userInfoChanged.value = true }
        .onFailure { petError.value = it.errorMsg }
}
