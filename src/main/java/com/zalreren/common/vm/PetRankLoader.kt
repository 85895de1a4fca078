package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.loadPetRank(params:Map<String,String>){
    RxHttp.postJson("v1/archives/get_pet_upvote")
        .addAll(params)
        .toAwait(PetRankResponseParser())
        .retry(2, 1000) { isTimeoutException(it) }
        .awaitResult {
            petRankPage.value = it
        }
        .onFailure {
            // The error message is posted to petRankPageError, while results go to petRankPage.
            petRankPageError.value = it.errorMsg
        }
}
