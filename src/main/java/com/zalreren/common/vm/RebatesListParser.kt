/*
 * Parser typed to yield a page of UnionGoodsSkuBean items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

class RebatesListParser : ResponseParser<PageBean<UnionGoodsSkuBean>>()
