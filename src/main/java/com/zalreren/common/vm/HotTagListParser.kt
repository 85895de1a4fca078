package com.zalreren.common.vm

import com.zalreren.common.entity.TagBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 帖子话题列表
 */
class HotTagListParser: ResponseParser<List<TagBean>>() {}
