package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 说明：用户订阅分页响应解析器，供 RxHttp 提供泛型信息。
 */
internal class UserSubscribePageParser : ResponseParser<PageBean<SubscribeSkuBean>>()
