package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 帖子分页解析器
 */
class DraftPageParser : ResponseParser<PageBean<PostDetailBean>>()
