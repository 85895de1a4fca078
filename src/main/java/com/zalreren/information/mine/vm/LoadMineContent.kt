package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取我创作的作品列表
 */
fun CreatorCenterViewModel.getMineContent(page: Int, limit: Int, postType: String) {
    launch {
        RxHttp.postJson("v2/creation_centre/user/content")
            .addAll(
                getListMap(
                    page,
                    limit,
                    "postType" to postType
                )
            )
            .toParser(MinePostPageParser())
            // retry up to 2 times, 1000 ms apart, only on timeouts
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult {
                // The parsed page goes to mineContent; any failure that is not retried away puts
                // its error message in mineContentError instead.
                mineContent.value = it
            }
            .onFailure { mineContentError.value = it.errorMsg }
    }
}
