package com.zalreren.discover.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 邀请用户列表响应解析器
 */
class InviteUserListResponseParser : ResponseParser<PageBean<UserInfoBean>>()
