package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.AdoptOrderUserBean

/** 用户登陆后，买家身份 获取详情 */
class AdoptUserOrderDetailParser : ResponseParser<AdoptOrderUserBean>()
