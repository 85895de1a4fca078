package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Fetches pay configurations filtered by scene and type; results land in payTypes, failure
 * messages in payTypesError.
 */
internal suspend fun CommonViewModel.loadPayList(sceneOp: PaySceneOp, payTypeOp: PayTypeOp) {
    RxHttp
        .postJson("v1/pay_configuration/list")
        .addAll(
            mapOf(
                "payConfigurationScene" to sceneOp.sceneType,
                "type" to payTypeOp.type
            )
        )
        .toAwait(PayTypesResponseParser())
        .awaitResult(PayTypesCallback(this))
        .onFailure { payTypesError.value = it.errorMsg }
}
