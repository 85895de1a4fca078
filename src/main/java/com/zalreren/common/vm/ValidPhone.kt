package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Suspends until the JSON post completes; any failure's message is written to model.validPhoneError.
 */
suspend fun validPhone(paramsMap: Map<String, String>, model: CommonViewModel) {
    RxHttp.postJson("v1/phone/valid")
        .apply { addAll(paramsMap) }
        .toAwait(ValidPhoneParser())
        .awaitResult(ValidPhoneSuccessHandler(model))
        .onFailure { e -> model.validPhoneError.value = e.errorMsg }
}
