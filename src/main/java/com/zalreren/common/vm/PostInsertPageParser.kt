/*
 * Binds ResponseParser to a page of PostInsertBean, which getPostInsertList uses to decode
 * insertPage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostInsertBean
import com.zalreren.pethelper.net.ResponseParser

class PostInsertPageParser : ResponseParser<PageBean<PostInsertBean>>()
