package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.AdoptOrderBusinessBean

/** 商家出售订单 获取详情 */
class AdoptBusinessOrderDetailParser : ResponseParser<AdoptOrderBusinessBean>()
