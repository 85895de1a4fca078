package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.errorMsg

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend inline fun MineViewModel.changeAttFollow(paramsMap: Map<String, String>) {
    // awaitResult already wraps the outcome in a Result and reports success through the setter
    val result = RxHttp.postJson("v1/follow/update")
        .addAll(paramsMap)
        .toParser(FollowUpdateParser())
        .awaitResult(FollowMsgSetter(this))
    // When the result holds an exception, errorMsg turns it into text for followChangeError; a success
    // leaves followChangeError unchanged.
    result.exceptionOrNull()?.let { followChangeError.value = it.errorMsg}
}
