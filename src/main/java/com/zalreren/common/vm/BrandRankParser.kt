package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 品牌排行的分页解析
 */
class BrandRankParser : ResponseParser<PageBean<UnionGoodsBrandBean>>()
