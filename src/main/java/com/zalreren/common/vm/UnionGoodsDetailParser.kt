/*
 * Typed ResponseParser that decodes a response into a single UnionGoodsBean.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsDetailParser: ResponseParser<UnionGoodsBean>()
