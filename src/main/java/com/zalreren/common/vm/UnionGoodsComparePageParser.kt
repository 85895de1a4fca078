/*
 * Typed ResponseParser that decodes the comparison response into a PageBean of UnionGoodsBean
 * items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsComparePageParser: ResponseParser<PageBean<UnionGoodsBean>>()
