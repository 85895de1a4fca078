/*
 * Gives ResponseParser the UnionGoodsBrandBean type, which the SKU brand request uses.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsSkuBrandParser : ResponseParser<UnionGoodsBrandBean>()
