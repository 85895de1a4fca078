/*
 * Fixes ResponseParser's result type to a page of ArticleCommentBean for comment lists.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class CommentPageParser : ResponseParser<PageBean<ArticleCommentBean>>()
