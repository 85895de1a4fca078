/*
 * Loads a page of followed-feed items and a list of suggested users over HTTP, and sends follow
 * updates, publishing every outcome through LiveData fields for observers. Each public method
 * starts a coroutine with launch, awaits an RxHttp request parsed by ResponseParser, and writes
 * either the parsed value or the exception's errorMsg to its paired field. interestUsers and
 * interestUserError are not declared here, so they come from CommonViewModel.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.InterestUserBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

class AttentionViewModel : CommonViewModel() {

    private suspend fun getAttentionListAsync(
        scope: CoroutineScope,
        page: Int
    ): Deferred<PageBean<AttentionBean>> {
        // A timeout is retried up to 2 more times, 1000 ms apart. Any error left over becomes an
        // empty PageBean, so refreshAttention can get a blank page rather than a failure.
        return RxHttp.postJson("v1/feed_flow/page/list")
            .addAll(getListMap(page))
            .toParser(object : ResponseParser<PageBean<AttentionBean>>() {})
            .retry(2, 1000) { error -> isTimeoutError(error) }
            .onErrorReturn { PageBean<AttentionBean>() }
            .async(scope)
    }

    private suspend fun getInterestUserListAsync(scope: CoroutineScope): Deferred<List<InterestUserBean>> {
        // Same retry rule as the feed request. A final error yields an empty list instead of
        // failing.
        return RxHttp.postJson("v1/feed_flow/interest/list")
            .toParser(object : ResponseParser<List<InterestUserBean>>() {})
            .retry(2, 1000) { error -> isTimeoutError(error) }
            .onErrorReturn { emptyList<InterestUserBean>() }
            .async(scope)
    }

    val attentionPage = MutableLiveData<PageBean<AttentionBean>>()
    val attentionErrorMsg = MutableLiveData<String>()
    val attFollowErrorMsg = MutableLiveData<String>()
    val attFollowDone = MutableLiveData<Boolean>()
    val userFollowResult = MutableLiveData<Any>()
    val userFollowErrorMsg = MutableLiveData<String>()

    fun refreshAttention(attPage: Int) {
        launch {
            // The await finishes before getAttentionListAsync is even called, so the two requests
            // run one after the other, not in parallel.
            getInterestUserListAsync(this).awaitResult {
                interestUsers.value = it
            }.onFailure { e ->
                interestUserError.value = e.errorMsg
            }

            getAttentionListAsync(this, attPage).awaitResult {
                attentionPage.value = it
            }.onFailure { e ->
                attentionErrorMsg.value = e.errorMsg
            }
        }
    }

    fun changeAttFollow(paramsMap: Map<String, String>) {
        launch {
            // Same endpoint as changeUserFollow. Only the output differs: this sets a true flag,
            // while that one publishes the parsed body.
            RxHttp.postJson("v1/follow/update").addAll(paramsMap)
                .toParser(object : ResponseParser<Any>() {}).awaitResult {
                    attFollowDone.value = true
                }.onFailure { e ->
                    attFollowErrorMsg.value = e.errorMsg
                }
        }
    }

    fun changeUserFollow(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/follow/update").addAll(paramsMap)
                .toParser(object : ResponseParser<Any>() {}).awaitResult {
                    userFollowResult.value = it
                }.onFailure { e ->
                    userFollowErrorMsg.value = e.errorMsg
                }
        }
    }

    fun getAttentionList(page: Int) {
        launch {
            // This request has no onErrorReturn, so a failure that remains after the timeout
            // retries reaches attentionErrorMsg instead of posting an empty page.
            RxHttp.postJson("v1/feed_flow/page/list")
                .addAll(getListMap(page))
                .toParser(object : ResponseParser<PageBean<AttentionBean>>() {})
                .retry(2, 1000) { error -> isTimeoutError(error) }
                .awaitResult {
                    attentionPage.value = it
                }.onFailure { e ->
                    attentionErrorMsg.value = e.errorMsg
                }
        }
    }
}
