/*
 * ResponseParser subclass that fixes the parsed result to a list of TopicAndGroupTagBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.TopicAndGroupTagBean
import com.zalreren.pethelper.net.ResponseParser

class TopicAndGroupTagListParser : ResponseParser<List<TopicAndGroupTagBean>>()
