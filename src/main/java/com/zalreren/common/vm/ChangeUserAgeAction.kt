package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

class ChangeUserAgeAction(
    private val userAge: String,
    private val model: CommonViewModel
) {
    /**
     * userAge is sent as a String. Success and failure update the same fields as the address
     * change.
     */
    suspend operator fun invoke() {
        RxHttp.postJson("v1/update/age")
            .add("userAge", userAge)
            .n(ChangeUserAgeParser())
            .k {
               model.loadingState.value = true
            }.getOrElse {
                model.petError.value = getErrorMsg(it)
            }
    }
}
