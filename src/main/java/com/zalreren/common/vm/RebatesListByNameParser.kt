/*
 * Parser whose type argument fixes the result as a page of UnionGoodsSkuBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.pethelper.net.ResponseParser

class RebatesListByNameParser : ResponseParser<PageBean<UnionGoodsSkuBean>>()
