package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description 话题列表
 */
class TopicListParser : ResponseParser<PageBean<TopicBean>>()
