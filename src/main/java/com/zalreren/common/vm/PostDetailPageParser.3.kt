/*
 * Binds ResponseParser to a PageBean of PostDetailBean, the same type argument as
 * DiseasePostDetailPageParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PostDetailPageParser : ResponseParser<PageBean<PostDetailBean>>()
