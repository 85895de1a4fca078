/*
 * Requests the feature list for one position, sending fp.type as featureListPositionId, then puts
 * the parsed result in featureListByPositionBeans or the error text in errorMessage.
 */
package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.FeaturePositionOp
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 根据位置信息获取话题列表
 * @param fp 位置信息
 */
fun CommonViewModel.getFeatureListByPosition(fp: FeaturePositionOp) {
    viewModelScope.launch {
        // A failed request is retried at most twice, one second apart, and only when
        // isTimeoutError accepts the throwable.
        RxHttp.postJson("v1/feature_list_position/feature/post/list")
            .addAll(
                hashMapOf(
                    "featureListPositionId" to fp.type
                )
            )
            .toAwait(FeatureListByPositionParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { featureListByPositionBeans.value = it }
            .onFailure { errorMessage.value = it.errorMsg }
    }
}
