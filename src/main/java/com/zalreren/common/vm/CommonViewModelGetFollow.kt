/*
 * Posts the caller's parameters unchanged to the follow page endpoint and stores the parsed
 * PageBean of FollowBean in followPage; errors go to followMessage instead of the shared
 * errorMessage.
 */
package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 获取关注列表
 * @param paramsMap 参数
 */
fun CommonViewModel.getFollow(paramsMap: Map<String, String>) {
    // Each call launches its own coroutine, so overlapping calls may finish in any order and the
    // last one to finish sets followPage.
    viewModelScope.launch {
        RxHttp.postJson("v1/follow/page/list")
            .addAll(paramsMap)
            .toAwait<PageBean<FollowBean>>(FollowPageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { followPage.value = it }
            .onFailure { followMessage.value = it.errorMsg }
    }
}
