/*
 * Posts every entry of paramsMap as JSON to the follow update endpoint, then reports the outcome
 * on the model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChangeFollowAction(
    private val paramsMap: Map<String, String>,
    private val model: CommonViewModel
) {
    suspend operator fun invoke() {
        RxHttp.postJson("v1/follow/update")
            .addAll(paramsMap)
            .toParser(ChangeFollowParser())
            .awaitResult {
                model.changeSuccess.value = true
            }.getOrElse {
                // Failures go to userError, not to the petError field that the user-info actions
                // use.
                model.userError.value = it.errorMsg
            }
    }
}
