/*
 * Binds the shared response parser to a list of UnionGoodsSkuBean results.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsSkuListParser : ResponseParser<List<UnionGoodsSkuBean>>()
