package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.ServeCommentBean

/**
 * Parses a ServeCommentBean page for getFosterComment into commentsResult.
 */
class FosterCommentPageParser : ResponseParser<PageBean<ServeCommentBean>>()
