package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 视频广场帖子内容解析
 */
class VideoPostPageParser : ResponseParser<PageBean<PostDetailBean>>() {}
