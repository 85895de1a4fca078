package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 商品详情数据转换器
 */
class UnionGoodsSkuDetailResponseParser : ResponseParser<UnionGoodsSkuBean>() {
}
