package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/** 修改订单状态 */
class UpdateAdoptOrderStatusParser : ResponseParser<Any>()
