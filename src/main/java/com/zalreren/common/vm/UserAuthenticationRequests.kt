package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取实名认证状态: the record goes through UserAuthenticationSuccessHandler to userAuthentication,
 * a failure to userAuthenticationError.
 */
fun CommonViewModel.requestUserAuthentication() {
    launch {
        RxHttp.postJson("v1/user_authentication/get/authentication")
            .toParser(UserAuthenticationParser())
            .retry(2, 1000, userAuthenticationTimeoutCheck)
            .awaitResult(UserAuthenticationSuccessHandler(this@requestUserAuthentication))
            .onFailure { userAuthenticationError.value = it.errorMsg }
    }
}

/**
 * 获取全部宠物品种: the page goes through KindSuccess to petKindPage, a failure to kindError.
 */
fun CommonViewModel.getPetKinds() {
    launch {
        RxHttp.postJson("v1/kind/page/list/all")
            .toParser(PetKindPageParser())
            .retry(2, 1000) { isKindTimeout(it) }
            .awaitResult(KindSuccess(this@getPetKinds))
            .onFailure { kindError.value = it.errorMsg }
    }
}

/**
 * 领养申请前检查问卷是否全部作答: the answer goes through AuthUserAnswerQuestionResult to surveyIncomplete,
 * a failure to adoptAuthError.
 */
fun CommonViewModel.submitAdoptAuthRequest() {
    launch {
        RxHttp.postJson("v1/questionnaire_answer/check/answer/all")
            .toParser(AuthUserAnswerQuestionParser())
            .retry(2, 1000) { AuthUserAnswerQuestionTimeoutCheck()(it) }
            .awaitResult(AuthUserAnswerQuestionResult(this@submitAdoptAuthRequest))
            .onFailure { adoptAuthError.value = it.errorMsg }
    }
}
