/*
 * Types ResponseParser to OrderGoodsEntity, the page that loadOrderPage publishes.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OrderGoodsEntity
import com.zalreren.pethelper.net.ResponseParser

class OrderPageParser:ResponseParser<OrderGoodsEntity>()
