/*
 * Sends the invite-related POST requests and publishes each outcome through a pair of LiveData,
 * one for data and one for an error message. Each request method runs its call inside launch, adds
 * the parameter map to the JSON body, parses the reply with its matching ResponseParser, retries
 * on timeouts, and then sets either the success LiveData or the error LiveData to the failure's
 * errorMsg. The user-list and search requests write to the same page and error LiveData, so
 * observers see whichever response completes last.
 */
package com.zalreren.discover.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.InviteTypeBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class InviteViewModel : CommonViewModel() {
    private val inviteTypes = MutableLiveData<List<InviteTypeBean>>()
    private val inviteTypeError = MutableLiveData<String>()
    /**
     * Holds the latest page from either getInviteUserList or getInviteSearchList; nothing here
     * records which request produced it.
     */
    private val userPage = MutableLiveData<PageBean<UserInfoBean>>()
    private val searchError = MutableLiveData<String>()
    /**
     * Only ever set to true, once per successful add; the parsed reply body is dropped.
     */
    private val addInviteSuccess = MutableLiveData<Boolean>()
    private val addInviteError = MutableLiveData<String>()

    /**
     * Only a TimeoutCancellationException or SocketTimeoutException triggers a retry, up to two more times one second apart,
     * so at most three attempts; any other failure goes straight to the error LiveData.
     */
    fun getInviteTypeList() {
        // 1.调用Rxhttp封装好的网络请求框架
        launch {
            RxHttp.postJson("v1/post_invite/kind/List")
                .toAwait(InviteTypeListResponseParser())
                // 超时时重试2次，间隔1秒
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Runs only after parsing succeeds; setting value directly means this block
                    // must run on the main thread.
                    inviteTypes.value = it
                }.onFailure {
                    inviteTypeError.value = it.errorMsg
                }
        }
    }

    fun getInviteUserList(paramsMap: Map<String, String>) {
        launch {
            // Every entry of paramsMap becomes a field in the posted JSON body.
            RxHttp.postJson("v1/post_invite/user/list")
                .addAll(paramsMap)
                .toAwait(InviteUserListResponseParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    userPage.value = it
                }.onFailure {
                    searchError.value = it.errorMsg
                }
        }
    }

    /**
     * Same shape as getInviteUserList but a different endpoint and parser; a failure from either
     * lands in searchError.
     */
    fun getInviteSearchList(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post_invite/search/user")
                .addAll(paramsMap)
                .toAwait(InviteSearchListResponseParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    userPage.value = it
                }.onFailure {
                    searchError.value = it.errorMsg
                }
        }
    }

    fun addInvite(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post_invite/add")
                .addAll(paramsMap)
                .toAwait(AddInviteResponseParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    addInviteSuccess.value = true
                }.onFailure {
                    addInviteError.value = it.errorMsg
                }
        }
    }

    /**
     * Returns the backing MutableLiveData itself, so observers see every later update from the
     * request methods.
     */
    fun getInviteTypes(): MutableLiveData<List<InviteTypeBean>> {
        return inviteTypes
    }

    fun getInviteTypeError(): MutableLiveData<String> {
        return inviteTypeError
    }

    fun getUserPage(): MutableLiveData<PageBean<UserInfoBean>> {
        return userPage
    }

    fun getSearchError(): MutableLiveData<String> {
        return searchError
    }

    fun getAddInviteSuccess(): MutableLiveData<Boolean> {
        return addInviteSuccess
    }

    fun getAddInviteError(): MutableLiveData<String> {
        return addInviteError
    }
}
