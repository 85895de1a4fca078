/*
 * Holds one page of order goods rows together with its paging figures and sort entries, as
 * immutable values with no logic of its own.
 */
package com.zalreren.common.entity

/**
 * Every property is non-null, so building one needs a value for each; being a data class, equals,
 * hashCode and copy cover all ten properties.
 */
data class OrderGoodsEntity(val countId: String,
                            val current: Int,
                            val hitCount: Boolean,
                            val maxLimit: Int,
                            val orders: List<Order>,
                            val pages: Int,
                            val records: List<Record>,
                            val searchCount: Boolean,
                            val size: Int,
                            val total: Int) {
    /**
     * One entry of orders, pairing a column name with the asc flag.
     */
    data class Order(val asc: Boolean,
                     val column: String)
    /**
     * One order goods row; amounts, prices, quantity and times are all Strings, so callers must
     * parse them before any arithmetic or date comparison, while isDeleted and orderPayType are
     * the only Int fields.
     */
    data class Record(val createTime: String,
                      val dealTime: String,
                      val goodsAmount: String,
                      val goodsImage: String,
                      val goodsName: String,
                      val isDeleted: Int,
                      val orderAmount: String,
                      val orderDeliveryAddress: String,
                      val orderConsignee: String,
                      val orderConsigneePhone: String,
                      val orderGoodsId: String,
                      val orderId: String,
                      val orderNumber: String,
                      val orderPayType: Int,
                      val orderQuantity: String,
                      val orderRemark: String,
                      val orderDiscountPrice: String,
                      val orderUnitPrice: String,
                      val orderUserId: String,
                      val payTime: String,
                      val updateTime: String,
                      val userName: String,
                      val userNickname: String)
}
