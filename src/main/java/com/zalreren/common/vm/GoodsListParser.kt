/*
 * Types the shared response parser to a page of GoodsBean entries, for the goods list request.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class GoodsListParser : ResponseParser<PageBean<GoodsBean>>()
