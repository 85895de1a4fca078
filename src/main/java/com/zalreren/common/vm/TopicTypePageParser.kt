/*
 * Fixes ResponseParser's generic type to PageBean<TopicTypeBean> for the topic type list request.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TopicTypeBean
import com.zalreren.pethelper.net.ResponseParser

class TopicTypePageParser : ResponseParser<PageBean<TopicTypeBean>>()
