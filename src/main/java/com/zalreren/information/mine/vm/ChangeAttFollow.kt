package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.getErrorMsg

import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

internal suspend inline fun MineViewModel.changeAttFollow(paramsMap: Map<String, String>) {
    // k already wraps the outcome in a Result and reports success through the setter
    val result = RxHttp.postJson("v1/follow/update")
        .addAll(paramsMap)
        .n(FollowUpdateParser())
        .k(FollowMsgSetter(this))
    // When the result holds an exception, getErrorMsg turns it into text for pointsMsg; a success
    // leaves pointsMsg unchanged.
    result.exceptionOrNull()?.let { pointsMsg.value = getErrorMsg(it)}
}
