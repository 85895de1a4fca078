/*
 * Binds ResponseParser to a comment page type for PairViewModel.getPairComment.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.ServeCommentBean

class PairCommentResponseParser : ResponseParser<PageBean<ServeCommentBean>>()
