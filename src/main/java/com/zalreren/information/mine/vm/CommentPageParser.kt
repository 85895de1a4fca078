/*
 * Typed parser that reads a response into a page of article comments through ResponseParser.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class CommentPageParser : ResponseParser<PageBean<ArticleCommentBean>>()
