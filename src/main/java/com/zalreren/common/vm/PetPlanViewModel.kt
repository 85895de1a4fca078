/*
 * Runs the reminder-plan network calls inside launch blocks and reports each outcome through
 * LiveData fields for observers. Every method posts JSON with RxHttp, converts the body with its
 * own ResponseParser subclass, and then writes either the parsed data or the exception's errorMsg
 * to a paired LiveData. The delay and status-update calls share actionSucceeded and
 * actionErrorMsg, so observers see both through the same pair.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetPlanNoticeBean
import com.zalreren.common.entity.RemindNextPlanBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 提醒计划 ViewModel，统一处理消息通知及计划相关的接口请求。
 */
class PetPlanViewModel : CommonViewModel() {
    /**
     * Written only by remindPlanDelay and updateRemindPlanStatus, and only ever set to true on
     * success.
     */
    val actionSucceeded = MutableLiveData<Boolean>()
    val actionErrorMsg = MutableLiveData<String?>()
    val nextPlanList = MutableLiveData<List<RemindNextPlanBean>>()
    val nextPlanErrorMsg = MutableLiveData<String?>()
    val notificationErrorMsg = MutableLiveData<String?>()
    val notificationPage = MutableLiveData<PageBean<PetPlanNoticeBean>>()

    /**
     * status is sent as notificationRecordType next to the paging fields that getListMap builds
     * from page; on success the whole page replaces notificationPage.
     */
    fun getNotificationList(status: String, page: Int) {
        launch {
            val params = getListMap(
                page,
                pairs = *arrayOf("notificationRecordType" to status)
            )
            // With the timeout retry, an error reaches notificationErrorMsg only when a
            // non-timeout error occurs or the third attempt still times out.
            RxHttp.postJson("v1/notification/page/list")
                .addAll(params)
                .toAwait(NotificationListParser())
                // 仅在超时时重试，最多 2 次，间隔 1 秒
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { pageData ->
                    notificationPage.value = pageData
                }
                .exceptionOrNull()
                ?.let { throwable ->
                    notificationErrorMsg.value = throwable.errorMsg
                }
        }
    }

    /**
     * No retry here, so any failure goes straight to nextPlanErrorMsg.
     */
    fun queryRemindNextPlan(remindPlanId: String) {
        launch {
            val params = hashMapOf("remindPlanId" to remindPlanId)
            RxHttp.postJson("v1/remind_plan/next/plan")
                .addAll(params)
                .toAwait(NextPlanParser())
                .awaitResult { data ->
                    nextPlanList.value = data
                }
                .exceptionOrNull()
                ?.let { throwable ->
                    nextPlanErrorMsg.value = throwable.errorMsg
                }
        }
    }

    fun remindPlanDelay(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/remind_plan/delay")
                .addAll(paramsMap)
                .toAwait(RemindPlanDelayParser())
                .awaitResult {
                    // The body parsed as Any is ignored; only success is reported.
                    actionSucceeded.value = true
                }.exceptionOrNull()?.let {
                    actionErrorMsg.value = it.errorMsg
                }
        }
    }

    /**
     * paramsMap is sent unchanged as the JSON body; its outcome shares actionSucceeded and
     * actionErrorMsg with remindPlanDelay.
     */
    fun updateRemindPlanStatus(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/remind_plan/update_remind_plan_status")
                .addAll(paramsMap)
                .toAwait(UpdateRemindPlanStatusParser())
                .awaitResult {
                    actionSucceeded.value = true
                }
                .exceptionOrNull()
                ?.let {
                    actionErrorMsg.value = it.errorMsg
                }
        }
    }
}
