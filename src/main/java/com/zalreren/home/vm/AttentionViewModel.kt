/*
 * Loads the attention feed page and the recommended-user list, and sends follow changes, all as
 * JSON POST requests. Each result goes into a pair of LiveData fields, one for the value and one
 * for the error message. The Job-returning methods run in rxLifeScope and set either the value or
 * the error. The Async variants return a Deferred started in the caller's scope, and they turn a
 * failed request into an empty value. request runs the two Async calls one after the other.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.home.entity.InterestUserBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.async
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Path: com.zalreren.home.vm.AttentionViewModel
 * Introduction：关注页ViewModel
 *
 */
class AttentionViewModel : CommonViewModel() {

    class AttentionPageParser : ResponseParser<PageBean<AttentionBean>>() {}

    class InterestUserListParser : ResponseParser<List<InterestUserBean>>() {}

    class AttFollowParser : ResponseParser<String>() {}

    class UserFollowParser : ResponseParser<String>() {}

    /**
     * Each value field has a matching error field below it, and a call sets only one of the two.
     */
    val attentionPage: MutableLiveData<PageBean<AttentionBean>> = MutableLiveData()
    val attentionListError: MutableLiveData<String> = MutableLiveData()
    val interestUsers: MutableLiveData<List<InterestUserBean>> = MutableLiveData()
    val interestUsersError: MutableLiveData<String> = MutableLiveData()
    val userFollowResult: MutableLiveData<String> = MutableLiveData()
    val userFollowError: MutableLiveData<String> = MutableLiveData()
    val attFollowResult: MutableLiveData<String> = MutableLiveData()
    val attFollowError: MutableLiveData<String> = MutableLiveData()

    /**
     * changeAttFollow and changeUserFollow post to the same endpoint with the caller's map. They
     * differ only in their parser class and in the LiveData pair they write.
     */
    fun changeAttFollow(paramsMap: Map<String, String>): kotlinx.coroutines.Job {
        return rxLifeScope.launch({
            attFollowResult.value =
                RxHttp.postJson("v1/follow/update").addAll(paramsMap)
                    .toParser(AttFollowParser()).await()
        }, {
            attFollowError.value = it.getErrorMsg()
        })
    }

    fun changeUserFollow(paramsMap: Map<String, String>): kotlinx.coroutines.Job {
        return rxLifeScope.launch({
            userFollowResult.value =
                RxHttp.postJson("v1/follow/update").addAll(paramsMap)
                    .toParser(UserFollowParser()).await()
        }, {
            userFollowError.value = it.getErrorMsg()
        })
    }

    fun getAttentionList(page: Int): kotlinx.coroutines.Job {
        return rxLifeScope.launch({
            attentionPage.value = RxHttp.postJson("v1/feed_flow/page/list")
                .addAll(getListMap(page))
                .toParser(AttentionListFlowParser()).retry(2, 1000) {
                    isTimeoutError(it)
                }.await()
        }, {
            attentionListError.value = it.getErrorMsg()
        })
    }

    suspend fun getAttentionListAsync(scope: CoroutineScope, page: Int): Deferred<PageBean<AttentionBean>>{
        return RxHttp.postJson("v1/feed_flow/page/list").addAll(getListMap(page))
            .toParser(AttentionPageParser()).retry(
                2,
                1000
            ) { isTimeoutError(it) }
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    fun getInterestUserList(): kotlinx.coroutines.Job {
        return rxLifeScope.launch({
            interestUsers.value =
                RxHttp.postJson("v1/feed_flow/interest/list")
                    .toParser(InterestUserFlowParser()).retry(2, 1000) {
                        isTimeoutError(it)
                    }.await()

        }, {
            interestUsersError.value = it.getErrorMsg()
        })
    }

    suspend fun getInterestUserListAsync(scope: CoroutineScope): Deferred<List<InterestUserBean>>{
        return RxHttp.postJson("v1/feed_flow/interest/list")
            .toParser(InterestUserListParser()).retry(
                2,
                1000
            ) { isTimeoutError(it) }
            .onErrorReturn { emptyList() }
            .async(scope)
    }

    fun request(attPage: Int) {
        rxLifeScope.launch({
            // Each await finishes before the next request starts, so the two requests run in
            // sequence, not in parallel.
            interestUsers.value = getInterestUserListAsync(this).await()
            attentionPage.value = getAttentionListAsync(this, attPage).await()
        }, {
                // The same message goes to both error fields, whichever step failed.
                interestUsersError.value = it.getErrorMsg()
                attentionListError.value = it.getErrorMsg()
        })
    }

    class AttentionListFlowParser : ResponseParser<PageBean<AttentionBean>>() {}

    class InterestUserFlowParser : ResponseParser<List<InterestUserBean>>() {}
}
