package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 修改密码
 */
class UpdatePasswordResponseParser : ResponseParser<Any>()
