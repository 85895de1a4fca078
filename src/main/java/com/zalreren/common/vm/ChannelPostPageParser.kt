/*
 * Fixes ResponseParser's result type to a page of PostDetailBean for channel posts.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class ChannelPostPageParser : ResponseParser<PageBean<PostDetailBean>>()
