/*
 * Loads one draft's detail by its id, then publishes either the bean to postDetail or the failure
 * message to postDetailErrorMsg; it retries at most twice, one second apart, when isTimeoutError
 * accepts the error.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 草稿详情请求
 */
internal class DraftDetailRequest(private val draftBoxId: String, private val viewModel: CommonViewModel) {
    suspend fun load() {
        RxHttp.postJson("v1/draft_box/get/$draftBoxId")
            .toAwait<PostDetailBean>(PostDetailParser())
            .retry(2, 1000, DraftDetailTimeout())
            .awaitResult(DraftDetailSetter(viewModel))
            .onFailure { viewModel.postDetailErrorMsg.value = it.errorMsg }
    }
}
