package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 获取商品评论列表
 * @param paramsMap 参数
 */
fun CommonViewModel.getGoodsCommentList(paramsMap: Map<String, String>) {
    // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. Timeouts
    // are retried twice, one second apart; the failure left after that goes to goodsCommentMessage,
    // as loadGoodsCommentList's does.
    viewModelScope.launch {
        RxHttp.postJson("v2/goods_comment/page/list")
            .addAll(paramsMap)
            .toAwait<PageBean<GoodsCommentBean>>(GoodsCommentPageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { goodsComments.value = it }
            .onFailure { goodsCommentMessage.value = it.errorMsg }
    }
}
