package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 找回密码
 */
class RecoverPasswordResponseParser : ResponseParser<Any>()
