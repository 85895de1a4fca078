package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.AdoptOrderBean

/** 商家出售订单 查询列表 */
class AdoptBusinessOrderParser : ResponseParser<PageBean<AdoptOrderBean>>()
