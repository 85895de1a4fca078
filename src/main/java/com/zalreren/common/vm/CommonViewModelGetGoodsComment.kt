/*
 * Fetches a single goods comment by its id and puts the parsed GoodsCommentBean in goodsComment,
 * or the error text in goodsCommentError.
 */
package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 获取评论详情
 * @param goodsCommentId 评论id
 */
fun CommonViewModel.getGoodsComment(goodsCommentId: String) {
    // Because the coroutine runs in viewModelScope, clearing the ViewModel cancels both the
    // request and any pending retry delay.
    viewModelScope.launch {
        RxHttp.postJson("v2/goods_comment/get")
            .addAll(
                hashMapOf(
                    "goodsCommentId" to goodsCommentId
                )
            )
            .toAwait<GoodsCommentBean>(GoodsCommentParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { goodsComment.value = it }
            .onFailure { goodsCommentError.value = it.errorMsg }
    }
}
