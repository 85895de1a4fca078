/*
 * Parses the hot post response into a page of post details.
 */
package com.zalreren.home.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class HotPostParser : ResponseParser<PageBean<PostDetailBean>>()
