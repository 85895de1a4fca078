package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.util.getListMap
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * 获取我创作的作品列表
 */
fun CreatorCenterViewModel.getMineContent(page: Int, limit: Int, postType: String) {
    launch {
        RxHttp.postJson("v2/creation_centre/user/content")
            .K0(
                getListMap(
                    page,
                    limit,
                    "postType" to postType
                )
            )
            .n(MinePostPageParser())
            // retry up to 2 times, 1000 ms apart, only on timeouts
            .F(2, 1000) { it is TimeoutCancellationException }
            .k {
                // The parsed page goes to mineContent; any failure that is not retried away puts
                // its error message in mineContentType instead.
                mineContent.value = it
            }
            .onFailure { mineContentType.value = it.getErrorMsg() }
    }
}
