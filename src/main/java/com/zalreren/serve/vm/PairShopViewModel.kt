/*
 * Sends three kinds of JSON POST request about pairs: a paged list query, a status update and a
 * removal by id. Each request reports through its own pair of LiveData, one for the page or a true
 * flag and one for the error message. The calls share no state, so they need no fixed order.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PairBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Shop-side ViewModel. Handles pair list queries, status updates, and pair removal.
 */
class PairShopViewModel : CommonViewModel() {

    /**
     * Each successful list query replaces this value with the latest page rather than appending to
     * earlier ones.
     */
    val pairPage = MutableLiveData<PageBean<PairBean>>()
    val pageError = MutableLiveData<String>()
    val statusUpdated = MutableLiveData<Boolean>()
    val statusError = MutableLiveData<String>()
    val removeSuccess = MutableLiveData<Boolean>()
    val removeError = MutableLiveData<String>()

    fun getUserPairList(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/pair/page/list/map")
                .addAll(paramsMap)
                .toParser(PairListResponse())
                // Retries twice, one second apart, only on timeouts
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { pairPage.value = it }
                .onFailure { pageError.value = it.errorMsg }
        }
    }

    /**
     * Sends only the pairId field. The response body is discarded, and removeSuccess is set to
     * true on every success.
     */
    fun removePair(pairId: String) {
        launch {
            RxHttp.postJson("v1/pair/remove")
                .add("pairId", pairId)
                .toParser(RemovePairResponse())
                .awaitResult { removeSuccess.value = true }
                .onFailure { removeError.value = it.errorMsg }
        }
    }

    /**
     * Unlike getUserPairList, this request has no retry, so a timeout goes straight to
     * statusError.
     */
    fun updatePairStatus(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/pair/update/status")
                .addAll(paramsMap)
                .toParser(UpdatePairStatusResponse())
                .awaitResult { statusUpdated.value = true }
                .onFailure { statusError.value = it.errorMsg }
        }
    }
}
