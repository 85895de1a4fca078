package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChangeUserAddressAction(
    private val userAddress: String,
    private val model: CommonViewModel
) {
    /**
     * Success only sets userInfoChanged to true. Errors go to petError, the same field
     * ChangeUserAgeAction uses.
     */
    suspend operator fun invoke() {
        RxHttp.postJson("v1/update/address")
            .add("userAddress", userAddress)
            .toParser(ChangeUserAddressParser())
            .awaitResult {
                model.userInfoChanged.value = true
            }.getOrElse {
                model.petError.value = it.errorMsg
            }
    }
}
