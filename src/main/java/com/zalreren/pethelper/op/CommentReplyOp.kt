package com.zalreren.pethelper.op

/**
 * @des 评论/回复消息的目标类型: the screen a received comment or reply opens. Ids are the post type ids
 * (PublishOp) and, for goods comments, MessageTypeOp.GOODS.
 **/
enum class CommentReplyOp(val typeId: String, val commentPath: String, val replyPath: String) {
    ARTICLE("0", "/discover/commentReplyArticleDetail", "/discover/commentReplyArticleDetail"),
    NOTE("1", "/discover/commentReplyNoteDetail", "/discover/commentReplyNoteDetail"),
    TWEET("2", "/discover/commentReplyTweetDetail", "/discover/commentReplyTweetDetail"),
    QUESTION("3", "/discover/commentReplyQuestionDetail", "/discover/commentReplyQuestionDetail"),
    GOODS("22", "/common/goodsCommentDetail", "/common/goodsCommentDetail"),
    UNKNOWN("", "", "");

    companion object {
        fun typeOf(id: String): CommentReplyOp = values().firstOrNull { it.typeId == id } ?: UNKNOWN
    }
}
