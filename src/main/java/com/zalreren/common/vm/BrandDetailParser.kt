package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 品牌详情解析
 */
class BrandDetailParser : ResponseParser<UnionGoodsBrandBean>()
