/*
 * Gives ResponseParser the list-of-UnionGoodsTypeBean type, which the type list loader uses.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsTypeBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsTypeListParser : ResponseParser<List<UnionGoodsTypeBean>>()
