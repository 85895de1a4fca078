package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 口碑排行，商品列表
 */
class GoodsCommentsRankParser : ResponseParser<PageBean<UnionGoodsSkuBean>>()
