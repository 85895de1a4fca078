package com.zalreren.discover.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 添加邀请响应解析器
 */
class AddInviteResponseParser : ResponseParser<Any>()
