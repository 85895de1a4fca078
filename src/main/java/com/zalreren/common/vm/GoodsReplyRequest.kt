/*
 * Posts a reply to a goods review, sending the type, comment id, content, target id and target
 * user id as JSON fields. The answer is parsed into a GoodsReplyBean, and on success
 * GoodsReplyObserver stores it in goodsReply.
 */
package com.zalreren.common.vm

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 新增电商回复
 * @param replyType 回复类型
 * @param commentId 评论回复评论ID
 * @param replyContent 回复内容
 * @param replyTargetId 回复目标ID
 * @param replyTargetUserId 回复目标用户ID
 */
suspend fun goodsReplyRequest(
    replyType: String,
    commentId: String,
    replyContent: String,
    replyTargetId: String,
    replyTargetUserId: String,
    viewModel: CommonViewModel
) {
    // There is no failure branch here, unlike the other requests, so only a successful reply
    // changes the view model.
    RxHttp.postJson("v2/goods_reviews_reply/add")
        .addAll(
            hashMapOf(
                "goodsReviewsReplyType" to replyType,
                "goodsReviewsReplyCommentId" to commentId,
                "goodsReviewsReplyContent" to replyContent,
                "goodsReviewsReplyTargetId" to replyTargetId,
                "goodsReviewsReplyTargetUserId" to replyTargetUserId
            )
        )
        .toParser(GoodsReplyResponseParser())
        .awaitResult(GoodsReplyObserver(viewModel))
}
