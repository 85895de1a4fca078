package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/** 用户抱养订单 申请退还/拒绝 定金数据 */
class UpdateDepositApplicationParser : ResponseParser<Any>()
