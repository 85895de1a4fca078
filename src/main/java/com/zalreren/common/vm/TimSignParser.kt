package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description TIM签名接口的Parser
 */
class TimSignParser : ResponseParser<String>()
