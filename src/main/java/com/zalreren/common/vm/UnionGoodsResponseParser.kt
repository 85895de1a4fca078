/*
 * Parses the order-bind reply into a single UnionGoodsBean, which its handler then ignores.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

internal class UnionGoodsResponseParser: ResponseParser<UnionGoodsBean>()
