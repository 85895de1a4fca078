package com.zalreren.common.vm

import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 说明：联盟商品链接响应解析器，为 RxHttp 提供泛型信息。
 */
internal class UnionGoodsLinkParser : ResponseParser<UnionGoodsBean>()
