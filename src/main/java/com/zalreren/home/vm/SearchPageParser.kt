/*
 * Supplies the parser whose awaited result is one page of post details from a keyword search.
 */
package com.zalreren.home.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class SearchPageParser: ResponseParser<PageBean<PostDetailBean>>()
