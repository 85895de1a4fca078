/*
 * Binds ResponseParser to a page of PostDetailBean, which getPostListByCondition uses to decode
 * its response.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PostConditionPageParser : ResponseParser<PageBean<PostDetailBean>>()
