package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * Follow or unfollow a user, topic or group (getFollowChangeMap): changeSuccess, or userError.
 */
fun CommonViewModel.changeFollow(paramsMap: Map<String, String>) {
    viewModelScope.launch { ChangeFollowAction(paramsMap, this@changeFollow)() }
}

/**
 * Users the reader may want to follow (v1/feed_flow/interest/list), into interestUsers; a failure in
 * interestUserError, which the attention feed uses for the same request.
 */
fun CommonViewModel.loadInterestUsers() {
    viewModelScope.launch {
        RxHttp.postJson("v1/feed_flow/interest/list")
            .toParser(InterestUserListParser())
            .retry(2, 1000) { isInterestUserTimeout(it) }
            .awaitResult(InterestUserSuccess(this@loadInterestUsers))
            .onFailure { interestUserError.value = it.errorMsg }
    }
}

/**
 * The topic square: topic types into topicTypePage, pinned topics into topicList, one page of
 * topics into topicPage.
 */
fun CommonViewModel.loadInitialTopics(paramsMap: Map<String, String>) {
    viewModelScope.launch { getTopicTypeRequest(CommonConstants.REQUEST_NETWORK, paramsMap) }
}

fun CommonViewModel.loadTopTopics() {
    viewModelScope.launch { topTopicListRequest(CommonConstants.REQUEST_NETWORK, this@loadTopTopics) }
}

fun CommonViewModel.loadTopicPage(paramsMap: Map<String, String>) {
    viewModelScope.launch { topicListRequest(CacheMode.ONLY_NETWORK, paramsMap, this@loadTopicPage) }
}
