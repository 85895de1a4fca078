/*
 * Fixes ResponseParser's type to CommentDetailBean; getCommentDetail parses its response with it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommentDetailBean
import com.zalreren.pethelper.net.ResponseParser

class CommentDetailResponseParser : ResponseParser<CommentDetailBean>()
