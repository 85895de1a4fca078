package com.zalreren.common.vm

import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 关注分页数据解析器
 */
class FollowPageParser : ResponseParser<PageBean<FollowBean>>() {
}
