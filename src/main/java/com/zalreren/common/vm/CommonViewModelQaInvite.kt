package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取邀请我的列表 （问答模块）
 */
suspend fun CommonViewModel.getQaInviteMePost(paramsMap: Map<String, String?>) {
    // Unlike getPostListByPetKind, no setCacheMode call precedes addAll here.
    RxHttp.postJson("v2/post/qa/invite")
        .addAll(paramsMap)
        .toParser(QaInvitePostParser())
        .retry(2, 1000) {
            isTimeoutError(it)
        }
        .awaitResult {
            // Shares postFeedPage and postFeedError with getPostListByPetKind; the last
            // writer wins.
            postFeedPage.value = it
        }
        .onFailure { postFeedError.value = it.errorMsg }
}
