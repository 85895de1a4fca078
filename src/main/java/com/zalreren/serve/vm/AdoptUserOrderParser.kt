package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.AdoptOrderBean

/** 用户登陆后，买家身份 查询列表 */
class AdoptUserOrderParser : ResponseParser<PageBean<AdoptOrderBean>>()
