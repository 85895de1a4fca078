/*
 * Binds ResponseParser to a plain list of UnionGoodsBean items, without paging.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser

internal class UnionGoodsListResponseParser: ResponseParser<List<UnionGoodsBean>>()
