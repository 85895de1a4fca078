/*
 * Parses the add-comment reply as a String comment value.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddCommentResponseParser : ResponseParser<String>();//评论帖子
