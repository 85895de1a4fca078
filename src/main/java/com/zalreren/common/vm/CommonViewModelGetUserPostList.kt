package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * Fetches a page of a user's posts. Results go to userPostListHandler, and failures put the error
 * message into channelTypeResult.
 */
suspend fun CommonViewModel.getUserPostList(
    cacheMode: CacheMode,
    paramsMap: Map<String, String>
) {
    RxHttp.a0("v1/post/page/list/user")
        .l0(cacheMode)
        .K0(paramsMap)
        .n(UserPostListParser())
        .F(2,1000,::userPostListTimeout)
        .k(::userPostListHandler)
        .onFailure {
            channelTypeResult.value = it.getErrorMsg()
        }
}
