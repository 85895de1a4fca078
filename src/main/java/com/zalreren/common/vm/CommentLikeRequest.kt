/*
 * Sends a comment upvote by posting the like-change map built with the comment type id, then sets
 * commentLiked once the call succeeds.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.getLikeChangeMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.requestCommentLike(commentId: String) {
    RxHttp.postJson("v1/upvote/add")
        .addAll(
            getLikeChangeMap(commentId, MessageTypeOp.COMMENT.typeId)
        )
        .toParser(CommentLikeParser())
        .awaitResult(CommentLikeSetter(this))
}
