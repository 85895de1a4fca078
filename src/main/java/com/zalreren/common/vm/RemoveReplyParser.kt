/*
 * Supplies the parser that removeReply passes to toParser; its parsed value goes unused there.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class RemoveReplyParser : ResponseParser<Any>()
