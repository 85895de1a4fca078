/*
 * A ResponseParser typed to a PageBean of UnionGoodsBean, the same result type as
 * UnionGoodsListParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsRecommendParser : ResponseParser<PageBean<UnionGoodsBean>>()
