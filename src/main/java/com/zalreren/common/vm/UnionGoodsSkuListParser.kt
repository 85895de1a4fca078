/*
 * Parses a response body into a list of UnionGoodsSkuBean entries.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsSkuListParser : ResponseParser<List<UnionGoodsSkuBean>>()
