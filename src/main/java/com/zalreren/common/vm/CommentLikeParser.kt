/*
 * Parses the upvote reply as Any; CommentLikeSetter never reads it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class CommentLikeParser : ResponseParser<Any>()
