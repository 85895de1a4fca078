package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 页面数据序列化
 *
 */
class PostDetailPageParser : ResponseParser<PageBean<PostDetailBean>>()
