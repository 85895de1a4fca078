package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 搜索内容page转换器
 */
class SearchPageParser : ResponseParser<PageBean<PostDetailBean>>()
