package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getLikeChangeMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Sends an upvote with upvoteAttitude; success sets postLiked to true, and a failure's
 * message goes to postLikeError.
 */
suspend fun CommonViewModel.postLike(postId: String, postType: String, upvoteAttitude: Int) {
    RxHttp.postJson("v1/upvote/add")
        .addAll(getLikeChangeMap(postId, postType, upvoteAttitude))
        .toParser(PostLikeResponseParser())
        .awaitResult { postLiked.value = true }
        .exceptionOrNull()?.let {
            postLikeError.value = it.errorMsg
        }
}
