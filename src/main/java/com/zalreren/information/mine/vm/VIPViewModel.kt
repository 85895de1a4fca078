/*
 * Loads VIP membership data over RxHttp and exposes each result, or its error message, through
 * paired LiveData fields for observers. Each public method launches a coroutine, posts a JSON
 * request, parses the reply with a ResponseParser for the expected type, and writes either the
 * value or the throwable's errorMsg. loginRequest chains two private helpers, so the member status
 * is awaited and published before the plan list request starts. Every request except order
 * creation retries only on timeout errors.
 */
package com.zalreren.information.mine.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.MemberShipBean
import com.zalreren.common.entity.MemberStatusBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.information.mine.entity.MemberShipRecordBean
import com.zalreren.information.mine.entity.PlanConfigBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class VIPViewModel : CommonViewModel() {

    val planConfigs = MutableLiveData<List<PlanConfigBean>>()
    val planConfigError = MutableLiveData<String>()
    val memberStatus = MutableLiveData<MemberStatusBean>()
    val memberError = MutableLiveData<String>()
    val tips7 = MutableLiveData<String>()
    fun loginRequest() {
        launch {
            // 先发一条请求（async异步）
            val deferred1 = getMemberStatusAsync(this)
            // awaitResult hands the value to the lambda on success, while onFailure receives the
            // throwable, and its errorMsg is what observers of memberError see.
            deferred1.awaitResult { memberStatus.value = it }
                .onFailure { memberError.value = it.errorMsg }
            // the plan list is only requested after the member status has been handled
            val deferred2 = getMemberPlanConfigurationAsync()
            // Errors are already turned into an empty list, so a failed plan request sets
            // planConfigs to an empty list and leaves planConfigError untouched.
            deferred2.awaitResult { planConfigs.value = it }
                .onFailure { planConfigError.value = it.errorMsg }
        }
    }

    /**
     * Starts the status request in the given scope and returns its Deferred at once. The retry
     * allows at most two extra attempts, 1000 ms apart, and only while isTimeoutError accepts the
     * throwable, so three timeouts in a row fail after about 2 s of waiting.
     */
    private suspend fun getMemberStatusAsync(scope: CoroutineScope): Deferred<MemberStatusBean> {
        return RxHttp.postJson("v1/membership_record/user/member/status")
            .toAwait<MemberStatusBean>(object : ResponseParser<MemberStatusBean>() {})
            .retry(2, 1000L) { throwable ->
                isTimeoutError(throwable)
            }.async(scope)
    }

    /**
     * Declared as an extension so async can run in the receiver scope, which inside loginRequest
     * is that launch block's coroutine.
     */
    private suspend fun CoroutineScope.getMemberPlanConfigurationAsync(): Deferred<List<PlanConfigBean>> {
        val await = RxHttp.postJson("v1/plan_configuration/list")
            .addAll(hashMapOf("planConfigurationChannel" to 1.toString()))
            .toAwait<List<PlanConfigBean>>(object : ResponseParser<List<PlanConfigBean>>() {})
            .retry(2, 1000L) { throwable ->
                isTimeoutError(throwable)
            }
        // a failed request yields an empty list instead of an error
        return await.onErrorReturn { emptyList() }.async(this)
    }


    fun getMemberPlanConfiguration() {
        launch {
            // This is the same request as the async variant but without the empty-list fallback,
            // so failures reach planConfigError.
            val await =
                RxHttp.postJson("v1/plan_configuration/list")
                    .addAll(hashMapOf("planConfigurationChannel" to 1.toString()))
                    .toAwait<List<PlanConfigBean>>(object : ResponseParser<List<PlanConfigBean>>() {})
                    .retry(2, 1000L) { throwable ->
                        isTimeoutError(throwable)
                    }
            await.awaitResult {
                planConfigs.value = it
            }.onFailure {
                planConfigError.value = it.errorMsg
            }
        }
    }


    /**
     * Creates an order for the chosen plan, with payType sent as its decimal string (2 becomes
     * "2") and id sent as planConfigurationId. The result goes to memberShipBean and the error
     * message to orderCreateError.
     */
    fun getMembership(payType: Int, id: String) {
        launch {
            // This request has no retry, so a single failure goes straight to orderCreateError.
            val await =
                RxHttp.postJson("v1/membership_record/create/order")
                    .addAll(
                        hashMapOf(
                            "payType" to payType.toString(),
                            "planConfigurationId" to id
                        )
                    )
                    .toAwait<MemberShipBean>(object : ResponseParser<MemberShipBean>() {})
            await.awaitResult {
                memberShipBean.value = it
            }.onFailure {
                orderCreateError.value = it.errorMsg
            }
        }
    }

    val membershipRecords = MutableLiveData<PageBean<MemberShipRecordBean>>()
    val membershipRecordError = MutableLiveData<String>()

    /**
     * paramsMap is added to the body unchanged, so any paging keys must come from the caller. A
     * success replaces membershipRecords with that one page rather than appending to earlier
     * pages.
     */
    fun getMembershipRecord(paramsMap: Map<String, String>) {

        launch {
            val await =
                RxHttp.postJson("v1/membership_record/page/list")
                    .addAll(paramsMap)
                    .toAwait<PageBean<MemberShipRecordBean>>(object : ResponseParser<PageBean<MemberShipRecordBean>>() {})
                    .retry(2, 1000L) { throwable ->
                        isTimeoutError(throwable)
                    }
            await.awaitResult {
                membershipRecords.value = it
            }.onFailure {
                membershipRecordError.value = it.errorMsg
            }
        }
    }
}
