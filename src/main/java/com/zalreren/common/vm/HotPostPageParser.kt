package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 帖子数据解析，最终解析成PageBean<PostDetailBean>数据
 */
class HotPostPageParser: ResponseParser<PageBean<PostDetailBean>>() {}
