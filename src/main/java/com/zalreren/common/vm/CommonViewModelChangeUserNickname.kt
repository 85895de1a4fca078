package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Sends the new nickname as a JSON field; success sets userInfoChanged, failure puts an error message
 * in petError.
 */
internal suspend fun CommonViewModel.changeUserNickname(userNickname: String) {
    RxHttp.postJson("v1/update/nickname")
        .add("userNickname", userNickname)
        .toParser(UserNicknameResponseParser())
        .awaitResult { userInfoChanged.value = true }
        .onFailure { petError.value = it.errorMsg }
}
