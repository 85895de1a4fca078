/*
 * Receives a parsed comment page as a callback and stores it in the view model's commentPage
 * value.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.PageBean

class CommentPageObserver(private val model: MineViewModel) : (PageBean<ArticleCommentBean>) -> Unit {

    override fun invoke(page: PageBean<ArticleCommentBean>) {
        model.commentPage.value = page
    }

}
