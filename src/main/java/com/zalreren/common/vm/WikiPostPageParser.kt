package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 百科帖子分页解析
 */
class WikiPostPageParser : ResponseParser<PageBean<PostDetailBean>>() {}
