package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 排行榜，商品列表
 */
class GoodsRankParser : ResponseParser<PageBean<UnionGoodsSkuBean>>()
