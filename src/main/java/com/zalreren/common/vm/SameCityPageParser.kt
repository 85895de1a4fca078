package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 同城page的转化器
 */
class SameCityPageParser : ResponseParser<PageBean<PostDetailBean>>()
