/*
 * Names a ResponseParser typed to ReplyDetailBean, the same result type as ReplyDetailParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.net.ResponseParser

class ReplyByReplyDetailParser : ResponseParser<ReplyDetailBean>()
