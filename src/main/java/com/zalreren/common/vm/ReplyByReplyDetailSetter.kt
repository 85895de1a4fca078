/*
 * Stores each parsed reply in replyDetailData, not replyCommentDetailData, replacing its earlier
 * value.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ReplyDetailBean

class ReplyByReplyDetailSetter(private val model: ArticleDetailModel) : (ReplyDetailBean) -> Unit {
    override fun invoke(it: ReplyDetailBean) {
        model.replyDetailData.value = it
    }
}
