/*
 * Parser for topic post pages that only sets ResponseParser's result type to
 * PageBean<PostDetailBean>.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class TopicPostPageParser : ResponseParser<PageBean<PostDetailBean>>()
