package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 修改手机号
 */
class UpdatePhoneResponseParser : ResponseParser<Any>()
