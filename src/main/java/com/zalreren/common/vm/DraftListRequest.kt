/*
 * Fetches one page of drafts filtered by post type; success goes to postDetailPage through
 * DraftListSetter, and failure text goes to postError.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 分页网络请求
 */
internal class DraftListRequest(private val viewModel: CommonViewModel) {
    suspend fun load(page: Int, type: String) {
        // The JSON body merges getListMap's paging fields for page with postType; errors that
        // isTimeoutError accepts get up to two retries 1000 ms apart.
        RxHttp.postJson("v1/draft_box/page/list")
            .addAll(getListMap(page, pairs = arrayOf("postType" to type)))
            .toAwait<PageBean<PostDetailBean>>(DraftPageParser())
            .retry(2, 1000, DraftListTimeout())
            .awaitResult(DraftListSetter(viewModel))
            .onFailure { viewModel.postError.value = it.errorMsg }
    }
}
