/*
 * Binds the shared response parser to one UnionGoodsSkuBean result.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsSkuParser : ResponseParser<UnionGoodsSkuBean>()
