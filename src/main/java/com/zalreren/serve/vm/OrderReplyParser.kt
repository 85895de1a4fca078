package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.FosterReplyBean

/**
 * Result type must match orderReply, which receives the parsed value directly.
 */
class OrderReplyParser : ResponseParser<FosterReplyBean>()
