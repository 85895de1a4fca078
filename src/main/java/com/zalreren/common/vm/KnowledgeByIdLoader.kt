/*
 * Runs as a suspend step inside the caller's coroutine: toAwait builds the request, and
 * awaitResult suspends until the parsed article or the final error after retries arrives.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 查看宠圈指南（科普文章）：超时时重试，成功发给 cluGuide，失败发送错误信息。
 */
internal suspend fun CommonViewModel.loadKnowledgeById(knowledgeId: String) {
    RxHttp.postJson(ApiConstants.KNOWLEDGE_BY_ID)
        .add("knowledgeId", knowledgeId)
        .toAwait(KnowledgeByIdParser())
        .retry(2, 1000) { isKnowledgeByIdTimeout(it) }
        .awaitResult(KnowledgeByIdSuccess(this))
        .onFailure { errorMessage.value = it.errorMsg }
}
