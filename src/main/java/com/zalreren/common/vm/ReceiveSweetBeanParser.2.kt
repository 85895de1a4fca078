package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  领取邀请奖励结果的解析类
 */
class ReceiveSweetBeanParser: ResponseParser<Any>()
