package com.zalreren.common.vm

import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description 置顶话题列表的Parser
 */
class TopTopicListParser : ResponseParser<List<TopicBean>>()
