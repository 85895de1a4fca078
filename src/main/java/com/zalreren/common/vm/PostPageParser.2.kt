/*
 * Binds the shared response parser to a page of post details.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PostPageParser : ResponseParser<PageBean<PostDetailBean>>()
