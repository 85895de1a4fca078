/*
 * Posts a reward of point for the item named by id and type.typeId, with point sent as a string
 * under number. Success sets rewardSent through SetRewardSuccessHandler.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.ErrorEntity
import com.zalreren.pethelper.net.errorCode
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.MessageTypeOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.setReward(id: String, type: MessageTypeOp, point: String){
    RxHttp
        .postJson("v1/post/reward")
        .addAll(
            hashMapOf(
                "id" to id,
                "type" to type.typeId,
                "number" to point
            )
        )
        .toParser(SetRewardResponseParser())
        .awaitResult(SetRewardSuccessHandler(this))
        .onFailure {
            // Unlike the other calls here, failure keeps the error code as well as the message,
            // both wrapped in an ErrorEntity.
            errorInfo.value = ErrorEntity(it.errorCode, it.errorMsg)
        }
}
