/*
 * Success callback for ReplyDetailLoader: stores the parsed reply in replyCommentDetailData,
 * replacing earlier values.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ReplyDetailBean

class ReplyDetailSetter(private val model: ArticleDetailModel) : (ReplyDetailBean) -> Unit {
    override fun invoke(it: ReplyDetailBean) {
        model.replyCommentDetailData.value = it
    }
}
