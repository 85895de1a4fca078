package com.zalreren.common.vm

import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.SmsTypeOp
import com.zalreren.pethelper.util.getPetListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 发送短信验证码: the body (seconds of the countdown) goes to smsCountdown, a failure to failMessage.
 */
fun CommonViewModel.sendSmsCode(username: String, type: SmsTypeOp, thirdType: String = "") {
    launch {
        RxHttp.postJson("v1/sms/code")
            .addAll(hashMapOf("username" to username, "smsType" to type.type, "thirdType" to thirdType))
            .toParser(SendSmsResponseParser())
            .awaitResult(SendSmsCallback(this@sendSmsCode))
            .onFailure { failMessage.value = it.errorMsg }
    }
}

/**
 * 校验短信验证码: success sets phoneValidated, a failure goes to validPhoneError (see validPhone).
 */
fun CommonViewModel.validatePhone(paramsMap: Map<String, String>) {
    launch { validPhone(paramsMap, this@validatePhone) }
}

/**
 * 获取用户信息: profile fields go through MineInfoCallback to mineInfo, a failure to userError.
 */
fun CommonViewModel.loadMineInfo() {
    launch {
        RxHttp.postJson("v1/current")
            .toParser(MineInfoParser())
            .retry(2, 1000, TimSignTimeoutCheck())
            .awaitResult(MineInfoCallback(this@loadMineInfo))
            .onFailure { userError.value = it.errorMsg }
    }
}

/**
 * 登录后获取用户信息: the user's pet count goes to petsExistCount first, then the profile to mineInfo.
 * A failure goes to the login error.
 */
fun LoginViewModel.loadUserInfo() {
    launch {
        RxHttp.postJson("v1/pet/page/list")
            .addAll(getPetListMap(1, 1))
            .toParser(object : ResponseParser<PageBean<PetBean>>() {})
            .awaitResult { petsExistCount.value = it.total }
            .onFailure {
                getLoginError().value = it.errorMsg
                return@launch
            }
        RxHttp.postJson("v1/current")
            .toParser(MineInfoParser())
            .awaitResult(MineInfoCallback(this@loadUserInfo))
            .onFailure { getLoginError().value = it.errorMsg }
    }
}

/**
 * 是否已填写问卷: the answer goes through AuthUserQuestionResult to surveyAnswered, a failure to settingError.
 */
fun CommonViewModel.checkQuestionSurvey() {
    launch {
        RxHttp.postJson("v1/questionnaire_answer/get/count")
            .toParser(AuthUserQuestionParser())
            .awaitResult(AuthUserQuestionResult(this@checkQuestionSurvey))
            .onFailure { settingError.value = it.errorMsg }
    }
}

/**
 * 获取通知/隐私设置: the settings go through PushStatusConsumer to pushStatus, a failure to settingsMessage.
 */
fun CommonViewModel.loadUserSettings() {
    launch {
        RxHttp.postJson("v1/user_settings/get")
            .toParser(SettingPushStatusParser())
            .awaitResult(PushStatusConsumer(this@loadUserSettings))
            .onFailure { settingsMessage.value = it.errorMsg }
    }
}
