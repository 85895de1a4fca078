package com.zalreren.common.vm

import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 根据宠物类型id获取帖子列表
 */
suspend fun CommonViewModel.getPostListByPetKind(paramsMap: Map<String, String?>) {
    RxHttp.postJson("v2/post/page/list/kindId")
        .setCacheMode(CommonConstants.REQUEST_NETWORK)
        .addAll(paramsMap)
        .toParser(PostListPageParser())
        // 超时时重试2次，间隔1000毫秒
        .retry(2, 1000) {
            // Only a TimeoutCancellationException or SocketTimeoutException satisfies this predicate; any other throwable
            // yields false.
            isTimeoutError(it)
        }
        .awaitResult {
            // getQaInviteMePost also writes postFeedPage, so the latest result of either
            // replaces it.
            postFeedPage.value = it
        }
        .onFailure { postFeedError.value = it.errorMsg }
}
