/*
 * Loads one page of question posts that have no comments. It posts paramsMap as JSON, parses the
 * reply into a page, and routes success to postFeedPage and failure to postFeedError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class NoAnswerQaPostLoader(
    private val paramsMap: Map<String, String>,
    private val viewModel: CommonViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Retries at most twice, 1000 ms apart, and only on timeouts. The callback runs only on
        // success.
        val result = RxHttp.postJson("v2/post/page/list/qa/no_comment")
            .addAll(paramsMap)
            .toParser(NoAnswerQaPostResponseParser())
            .retry(2, 1000, NoAnswerQaPostTimeoutPredicate())
            .awaitResult(NoAnswerQaPostCallback(viewModel))
        result.onFailure {
            viewModel.postFeedError.value = it.errorMsg
        }
    }

}
