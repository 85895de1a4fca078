/*
 * Loads and sends the points screen's data: the sign-in list, the sign-in action, a page of goods,
 * task status, and the sweet bean count and claim. Each method starts a coroutine with launch and
 * posts JSON to one endpoint. It decodes the reply with a matching ResponseParser subclass. The
 * result goes to a success LiveData, and a failure goes to a paired error field, so the UI should
 * observe both fields of each pair.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.SignBean
import com.zalreren.common.entity.TaskStatusBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class IntegralViewModel : CommonViewModel() {

    // ──────────────────── 签到列表 ────────────────────
    val sign      = MutableLiveData<SignBean>()
    val signError = MutableLiveData<String>()

    fun loadSign(){
        launch {
            // The request retries at most twice, one second apart, and only when isTimeoutError
            // accepts the failure. Any other error reaches onFailure at once.
            RxHttp.postJson("v1/check_in/list")
                .toAwait(SignParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { sign.value = it }
                .onFailure { signError.value = it.errorMsg }
        }
    }

    // ──────────────────── 签到 ────────────────────
    val signAdded    = MutableLiveData<Boolean>()
    val addSignError = MutableLiveData<String>()

    fun addSign(){
        launch {
            // signAdded is only ever set to true, and a failure leaves it unchanged.
            RxHttp.postJson("v1/check_in/add")
                .toAwait(AddSignParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { signAdded.value = true }
                .onFailure  { addSignError.value = it.errorMsg }
        }
    }

    // ──────────────────── 商品列表 ────────────────────
    val goodsPage      = MutableLiveData<PageBean<GoodsBean>>()
    val goodsListError = MutableLiveData<String>()

    fun loadGoodsList(paramsMap: MutableMap<String,String>){
        launch {
            // Every entry of the caller's paramsMap is added to the JSON body.
            RxHttp.postJson("v1/goods/page/list")
                .addAll(paramsMap)
                .toAwait(GoodsListParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { goodsPage.value = it }
                .onFailure { goodsListError.value = it.errorMsg }
        }
    }

    // ──────────────────── 任务状态 ────────────────────
    val taskStatus      = MutableLiveData<List<TaskStatusBean>>()
    val taskStatusError = MutableLiveData<String>()

    fun loadTaskStatus() {
        launch {
            RxHttp.postJson("v1/points_record/task/status")
                .toAwait(TaskStatusParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { taskStatus.value = it }
                .onFailure { taskStatusError.value = it.errorMsg }
        }
    }

    // ──────────────────── 甜豆奖励 ────────────────────
    val sweetBeanCount    = MutableLiveData<Long>()
    /**
     * Like signAdded, this field only ever receives true.
     */
    val sweetBeanReceived = MutableLiveData<Boolean>()
    val receiveError      = MutableLiveData<String>()

    /** 查询未领甜豆，失败时按 0 处理 */
    fun loadSweetBean() {
        launch {
            // A failure never reaches receiveError. Instead the count falls back to 0L, so a
            // timeout that lasts through both retries shows as zero beans.
            RxHttp.postJson("v1/share_invitation/check/receive")
                .toAwait(SweetBeanCountParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { sweetBeanCount.value = it }
                .onFailure { sweetBeanCount.value = 0L }
        }
    }

    /** 领取甜豆 */
    fun receiveSweetBean() {
        launch {
            // This call has no retry, so a single failed attempt goes straight to receiveError.
            RxHttp.postJson("v1/share_invitation/receive/reward")
                .toAwait(ReceiveSweetBeanParser())
                .awaitResult { sweetBeanReceived.value = true }
                .onFailure { receiveError.value = it.errorMsg }
        }
    }
}
