/*
 * Binds ResponseParser to a PageBean of PostDetailBean items and declares nothing of its own.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

internal class PostDetailPageResponseParser : ResponseParser<PageBean<PostDetailBean>>()
