package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 绑定手机号为第三方登录账号
 */
class BindThirdPhoneResponseParser : ResponseParser<String>()
