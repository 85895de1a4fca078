/*
 * Changes a post's reward status on the server by sending the two ops as their ids, then flags
 * success or stores the error text on CommonViewModel.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.OperateStatusOp
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.updateRewardStatus(
    id: String,
    type: MessageTypeOp,
    status: OperateStatusOp
) {

    // The values are typed Any? so that the id string and both op ids fit in the one map that
    // becomes the JSON body.
    val map = hashMapOf<String, Any?>()
    map["id"] = id
    map["type"] = type.typeId
    map["status"] = status.statusId
    runCatching {
        RxHttp.postJson("v1/post/update/reward/status").addAll(map)
            .toAwait(RewardStatusParser()).await()
    }.onSuccess {
        // The response body is dropped, so observers learn only that the change succeeded.
        rewardStatusChanged.value = true
    }.onFailure {
        rewardStatusError.value = it.errorMsg
    }

}
