package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 相同的商品数据转换器
 */
class UnionGoodsSameResponseParser : ResponseParser<List<UnionGoodsSkuBean>>() {
}
