/*
 * Declares the response parser that reads a page of PostDetailBean items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PostDetailPageParser : ResponseParser<PageBean<PostDetailBean>>()
