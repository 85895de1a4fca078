/*
 * Parses the v1/upvote/add response for postLike as an untyped Any body.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class PostLikeResponseParser : ResponseParser<Any>()
