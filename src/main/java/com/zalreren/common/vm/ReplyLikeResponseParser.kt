package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * The body stays Any because success only sets replyLiked.
 */
class ReplyLikeResponseParser : ResponseParser<Any>()
