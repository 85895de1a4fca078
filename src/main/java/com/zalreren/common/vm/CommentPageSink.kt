/*
 * Publishes each loaded comment page to commentListData, replacing the previous page rather than
 * merging pages.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.PageBean

internal class CommentPageSink(
    private val model: CommonViewModel,
) : (PageBean<ArticleCommentBean>) -> Unit {

    override fun invoke(it: PageBean<ArticleCommentBean>) {
        model.commentListData.value = it
    }
}
