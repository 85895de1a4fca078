/*
 * Decodes a paged order list response as a PageBean of OrderGoodsBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class OrderListParser : ResponseParser<PageBean<OrderGoodsBean>>()
