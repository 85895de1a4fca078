/*
 * Posts the age string as userAge to the age update endpoint; success sets userInfoChanged, the
 * same as the address change.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChangeUserAgeAction(
    private val userAge: String,
    private val model: CommonViewModel
) {
    suspend operator fun invoke() {
        RxHttp.postJson("v1/update/age")
            .add("userAge", userAge)
            .toParser(ChangeUserAgeParser())
            .awaitResult {
               model.userInfoChanged.value = true
            }.getOrElse {
                // Errors go to petError, which ChangeUserAddressAction also uses.
                model.petError.value = it.errorMsg
            }
    }
}
