/*
 * Decodes the order-detail response payload as a single OrderGoodsBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.pethelper.net.ResponseParser

class OrderDetailParser : ResponseParser<OrderGoodsBean>()
