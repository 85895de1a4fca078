package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/** 修改订单凭证 */
class UpdateAdoptOrderCertificateParser : ResponseParser<Any>()
