package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 帖子详情解析器
 */
class PostDetailParser : ResponseParser<PostDetailBean>()
