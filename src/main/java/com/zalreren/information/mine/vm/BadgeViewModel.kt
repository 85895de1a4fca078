/*
 * Fetches a badge page and saves a user's badge setting, each through one JSON POST inside launch.
 * Each request reports through its own pair of LiveData fields, a result and an error message, and
 * the two requests share no state.
 */
package com.zalreren.information.mine.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.BadgePageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BadgeTypeOp
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class BadgeViewModel : CommonViewModel() {

    val badgePage = MutableLiveData<BadgePageBean>()
    val detailError = MutableLiveData<String?>()
    val setSuccess = MutableLiveData<Boolean>()
    val setError = MutableLiveData<String?>()

    /**
     * Each call sets exactly one of badgePage or detailError, once the retries on timeout have run
     * out.
     */
    fun getBadgeDetail(badgeId: String, userId: String) {
        launch {
            RxHttp.postJson("v1/badge/get")
                .addAll(hashMapOf("badgeId" to badgeId, "userId" to userId))
                .toParser(object : ResponseParser<BadgePageBean>() {})
                // Retries only when the request timed out
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { badgePage.value = it }
                .onFailure { detailError.value = it.errorMsg }
        }
    }

    /**
     * The body is parsed as Any and discarded, so setSuccess only marks success; this request is
     * never retried.
     */
    fun setBadge(badgeId: String, type: BadgeTypeOp) {
        launch {
            RxHttp.postJson("v1/user_badge/setting")
                .addAll(hashMapOf("badgeId" to badgeId, "type" to type.type))
                .toParser(object : ResponseParser<Any>() {})
                .awaitResult { setSuccess.value = true }
                .onFailure { setError.value = it.errorMsg }
        }
    }
}
