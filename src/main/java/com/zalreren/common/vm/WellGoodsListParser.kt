package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser typed for the recommend list: a PageBean of UnionGoodsBean.
 */
class WellGoodsListParser : ResponseParser<PageBean<UnionGoodsBean>>()
