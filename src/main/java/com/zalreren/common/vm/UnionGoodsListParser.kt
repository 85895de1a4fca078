/*
 * Gives unionGoodsListRequest a ResponseParser typed to a PageBean of UnionGoodsBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsListParser : ResponseParser<PageBean<UnionGoodsBean>>()
