/*
 * Runs in the view model's launch scope: the draft-box count is posted as JSON and parsed. The
 * request is retried up to twice, one second apart, when DraftCountTimeout accepts the error, and
 * the result is handed to DraftCountSetter.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.DraftCountParser
import com.zalreren.common.vm.DraftCountSetter
import com.zalreren.common.vm.DraftCountTimeout
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 请求草稿箱数量，结果写入 draftCounts；请求失败时写入各项为 0 的 DraftCountBean
 */
fun CommonViewModel.getDraftCount() {
    launch {
        val draftCount = DraftCountErrorReturn(
            RxHttp.postJson("v1/draft_box/count")
                .toAwait(DraftCountParser())
                .retry(2, 1000, DraftCountTimeout())
        ).await()
        DraftCountSetter(this@getDraftCount).invoke(draftCount)
    }
}
