/*
 * Suspend extensions on CommonViewModel post JSON requests with RxHttp, parse each reply with a
 * typed parser and write the result into the model's fields. Each request retries up to twice, one
 * second apart, when its predicate accepts the error; a failure's message goes to a separate error
 * field.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.dotPersonVisitor
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.getUserFosterPlaceList(paramsMap: Map<String, String>) {
    val await = RxHttp.postJson("v1/fosterage_place/page/list/map")
        .addAll(paramsMap)
        .toParser(FosterPlaceListParser())
        .retry(2L, 1000L) { isTimeoutError(it) }
    await.awaitResult { fosterPlaces.value = it }
        .onFailure { postFeedError.value = it.errorMsg }
}

suspend fun CommonViewModel.getUserInfo(userId: String) {
    // Called before the request is sent, so it runs even when the fetch fails.
    dotPersonVisitor(userId)
    val await = RxHttp.postJson("v1/get/$userId")
        .toParser(UserInfoParser())
        .retry(2L, 1000L) { isTimeoutError(it) }
    await.awaitResult { userInfoResult.value = it }
        .onFailure { userInfoError.value = it.errorMsg }
}

suspend fun CommonViewModel.getUserCertificationStatus(certId: String) {
    val await = RxHttp.postJson("v1/creator_application/check/allow")
        .add("creatorApplicationSubjectInformationId", certId)
        .toParser(CertStatusParser())
        .retry(2L, 1000L, certStatusTimeoutCheck)
    await.awaitResult(CertStatusSuccessHandler(this))
        .onFailure { certError.value = it.errorMsg }
}
