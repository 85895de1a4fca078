package com.zalreren.common.vm

import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.getLikeChangeMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Same endpoint as postLike with the reply type fixed; no exception is read here, so only success
 * touches replyLiked.
 */
suspend fun CommonViewModel.replyLike(replyId: String) {
    RxHttp.postJson("v1/upvote/add")
        .addAll(getLikeChangeMap(replyId, MessageTypeOp.REPLY.typeId))
        .toParser(ReplyLikeResponseParser())
        .awaitResult { replyLiked.value = true }
}
