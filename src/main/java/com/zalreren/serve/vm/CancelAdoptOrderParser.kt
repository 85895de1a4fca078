package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/** 取消订单 */
class CancelAdoptOrderParser : ResponseParser<Any>()
