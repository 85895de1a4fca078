package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.AdoptViolationBean

/** 领养违约订单 获取分页 */
class AdoptViolationParser : ResponseParser<PageBean<AdoptViolationBean>>()
