package com.zalreren.discover.vm

import com.zalreren.common.entity.InviteTypeBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 邀请类型列表响应解析器
 */
class InviteTypeListResponseParser: ResponseParser<List<InviteTypeBean>>()
