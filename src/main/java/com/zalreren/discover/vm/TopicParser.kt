/*
 * Ties ResponseParser to TopicBean for the topic-by-id request.
 */
package com.zalreren.discover.vm

import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.net.ResponseParser

class TopicParser : ResponseParser<TopicBean>()
