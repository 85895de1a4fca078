package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.CertBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.getErrorMsg
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommonViewModel : BaseViewModel() {

    val memberMessage = UnPeekLiveData<List<CertBean>>()
    val timSignData = StringLiveData()
    val cert = UnPeekLiveData<CertBean>()
    val permissionTypes = UnPeekLiveData<List<Int>>()
    val remindPlan = StringLiveData()
    val remindPlanErr = StringLiveData()
    fun getSubjectInformation(userId: String) {
        // viewModelScope cancels this request when the ViewModel is cleared. It runs on the main
        // dispatcher, so the callbacks can assign .value directly.
        viewModelScope.launch {
            // Only timeouts are retried, at most twice more with one second between tries, so one
            // call can make up to three requests. Other errors go straight to onFailure.
            RxHttp.postJson("v1/subject_information/list/by_userId")
                .add("certificationSubjectUserId", userId)
                .toParser(object : ResponseParser<List<CertBean>>() {})
                .retry(2, 1000) { it is TimeoutCancellationException }
                .awaitResult { memberMessage.value = it }
                .onFailure {
                    remindPlan.value = it.getErrorMsg()
                }
        }
    }

    fun getRemindPlan(paramsMap: Map<String, String>) {
        viewModelScope.launch {
            // Every entry of paramsMap becomes a top-level field of the JSON body.
            RxHttp.postJson("v1/remind_plan/find_remind_plan")

                .addAll(paramsMap)
                .toParser(object : ResponseParser<RemindPlan>() {})
                .retry(2, 1000) {
                    it is TimeoutCancellationException
                }
                .awaitResult { remindPlanSuccess.invoke(it) }
                .onFailure {
                    remindPlanErr.value = it.getErrorMsg()
                }
        }
    }

    /**
     * 获取奖励配置
     */
    fun getRewardConfig(rewardConfigId: String) {
        viewModelScope.launch {
            // The id is part of the URL path rather than the JSON body.
            RxHttp.postJson("v1/reward_config/get/${rewardConfigId}")
                .toParser(object : ResponseParser<List<Int>>() {})
                .retry(2, 1000) { it is TimeoutCancellationException }
                .awaitResult { permissionTypes.value = it }
                .onFailure {
                    timSignData.value = it.getErrorMsg()
                }
        }
    }

    /**
     * 按类型获取认证信息
     */
    fun getSaleCert(type: Int) {
        viewModelScope.launch {
            RxHttp.postJson("v1/subject_information/get/subject/type")
                .add("subjectInformationType", type)
                .toParser(object : ResponseParser<CertBean>() {})
                .retry(2, 1000) { it is TimeoutCancellationException }
                .awaitResult { cert.value = it }
                .onFailure { operationResult.value = it.getErrorMsg() }
        }
    }

}
