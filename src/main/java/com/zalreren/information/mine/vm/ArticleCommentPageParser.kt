/*
 * Fixes ResponseParser's type argument to PageBean<ArticleCommentBean>, giving a named parser for
 * comment pages.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

internal class ArticleCommentPageParser : ResponseParser<PageBean<ArticleCommentBean>>()
