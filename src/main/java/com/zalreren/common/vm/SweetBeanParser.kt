package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  分享领取甜心豆数量的解析类
 */
class SweetBeanParser: ResponseParser<Long>()
